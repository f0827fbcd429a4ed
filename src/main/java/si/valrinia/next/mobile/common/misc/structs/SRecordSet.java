/*
 * Gson-mapped table in which metadata.get(i) tags row data.get(i). Iteration wraps each pair in an
 * SRecord, so metadata must have at least as many entries as data has rows.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class SRecordSet
    implements Iterable<SRecord>
{
    @SerializedName("metadata")
    private List<String> metadata = null;

    @SerializedName("column_weights")
    private List<Integer> columnWeights = null;

    @SerializedName("data")
    private List<List<String>> data = null;


    public List<Integer> getColumnWeights() { return columnWeights; }

    /**
     * One row is not counted, treating the first as a header: 5 lists in data give 4.
     */
    public int getNRows() { return (data == null) ? 0 : data.size() - 1; }
    
    /**
     * Reads the column count from the first row, so an empty but non-null data list throws
     * IndexOutOfBoundsException.
     */
    public int getNCols() { return (data != null) ? data.get(0).size() : 0; }

    
    /**
     * Checks only the first tag, and throws if metadata is null or empty.
     */
    public boolean hasNoData() { return metadata.get(0).equals("NoData"); }

    
    @Override
    public Iterator<SRecord> iterator()
    {
        return new Iterator<SRecord>()
        {
            private int pos = 0;

            // Starts at row 0, the row getNRows leaves out, and stops at the first null row.
            @Override
            public boolean hasNext() { return (pos < getCount()) && (data.get(pos) != null); }

            @Override
            public SRecord next() { return new SRecord(metadata.get(pos), data.get(pos++)); }

            @Override
            public void remove() { throw new UnsupportedOperationException(); }
        };
    }

    
    private int getCount() { return (data == null) ? 0 : data.size(); }
}
