/*
 * Groups what a generic list screen needs for type T. That is the class, a functionality number,
 * its REST logic, attribute descriptions, column weights, and the current request and response. It
 * only stores and returns these values, so callers share and replace them through the setters.
 */
package si.valrinia.next.mobile.common.misc.structs;

import java.util.List;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public class SList<T> {

    private Class<T> cls; // "T" reference
    /**
     * An int despite its name, passed through unchanged.
     */
    private int functionalityName;
    private IRestGeneric functionalityLogic; // "BiroNext" type of functionality
    private List<SAttribute> attributes; // "T" corresponding attributes
    private List<Integer> columnWeights;

    private SListRequest request;
    private SListResponse<T> response;

    /**
     * Stores every argument as given, with no checks or copies, so later changes to the passed
     * lists show through the getters.
     */
    public SList(Class<T> cls, int functionalityName, IRestGeneric functionalityLogic, List<SAttribute> attributes,
                 List<Integer> columnWeights, SListRequest request, SListResponse<T> response) {
        this.cls = cls;
        this.functionalityName = functionalityName;
        this.functionalityLogic = functionalityLogic;
        this.attributes = attributes;
        this.columnWeights = columnWeights;
        this.request = request;
        this.response = response;
    }

    public Class<T> getCls() {
        return cls;
    }

    public void setCls(Class<T> cls) {
        this.cls = cls;
    }

    public int getFunctionalityName() {
        return functionalityName;
    }

    public void setFunctionalityName(int functionalityName) {
        this.functionalityName = functionalityName;
    }

    public IRestGeneric getFunctionalityLogic() {
        return functionalityLogic;
    }

    public void setFunctionalityLogic(IRestGeneric functionalityLogic) {
        this.functionalityLogic = functionalityLogic;
    }

    public List<SAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<Integer> getColumnWeights() {
        return columnWeights;
    }

    public void setColumnWeights(List<Integer> columnWeights) {
        this.columnWeights = columnWeights;
    }

    public SListRequest getRequest() {
        return request;
    }

    public void setRequest(SListRequest request) {
        this.request = request;
    }

    public SListResponse<T> getResponse() {
        return response;
    }

    public void setResponse(SListResponse<T> response) {
        this.response = response;
    }

}
