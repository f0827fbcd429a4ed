package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list answer: the rows and where the page lies. data is null when the call failed.
 */
public class SListResponse<T> {
    @SerializedName("data")
    private List<T> data = null;

    @SerializedName("page_count")
    private int pageCount = 0;

    @SerializedName("page_current")
    private int pageCurrent = 0;

    public List<T> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }
}
