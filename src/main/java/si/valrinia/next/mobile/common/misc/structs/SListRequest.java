/*
 * Carries the paging, sorting and filter options of a list request, with field names for JSON set
 * by Gson annotations. Free-form parameters live in a transient map that is never serialized
 * itself. Instead each addParameter call re-serializes the whole map into parametersString, which
 * is what travels. On the receiving side getParameter rebuilds the map from that string the first
 * time it finds the map empty.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import si.valrinia.next.mobile.common.conversion.GSerialization;

public class SListRequest
{
    @SerializedName("full_list")
    private boolean fullList = false;

    @SerializedName("items_per_page")
    private int itemsPerPage = 10;

    @SerializedName("current_page")
    private int currentPage = 0;

    @SerializedName("method")
    private String method = "";

    @SerializedName("sort_field")
    private String sortField = "";

    @SerializedName("sort_descending")
	private boolean sortDescending = false;

    @SerializedName("extras")
    private String extras = "";

	/**
	 * Gson skips transient fields, so this map reaches the other side only through
	 * parametersString.
	 */
	private transient Map<String, String> parameters = new HashMap<String, String>();

	@SerializedName("parameters")
	private String parametersString = "";

	@SerializedName("show_deleted")
	private boolean showDeleted = false;

    public boolean getIsFullList() { return fullList; }
    public void setFullList(boolean fullList) { this.fullList = fullList; }

    public int getItemsPerPage() { return itemsPerPage; }
    public void setItemsPerPage(int itemsPerPage) { this.itemsPerPage = itemsPerPage; }

    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }

    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }

    public String getSortField() { return sortField; }
    public void setSortField(String sortField) { this.sortField = sortField; }

    public boolean getIsSortDescending() { return sortDescending; }
    public void setSortDescending(boolean sortDescending) { this.sortDescending = sortDescending; }

    public String getExtras() { return extras; }
    public void setExtras(String extras) { this.extras = extras; }

	public Map<String, String> getParameters() { return parameters; }
	/**
	 * Replacing the map here does not refresh parametersString, so these entries are not
	 * serialized until the next addParameter call.
	 */
	public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

	public boolean getShowDeleted() { return this.showDeleted; }

	public void setShowDeleted(boolean showDeleted)
	{
		this.showDeleted = showDeleted;
	}

	public void addParameter(String argName, String value)
	{
		// Null and empty values are both stored as null, so addParameter("q", "") leaves the key
		// present with a null value.
		parameters.put(argName, value == null || value.equals("") ? null : value);
		parametersString = GSerialization.serialize(parameters);
	}

	/**
	 * Returns null both for an absent key and for a key added with a null or empty value.
	 */
	public String getParameter(String argName)
	{
		// Lazily rebuild the map from its serialized form (e.g. after deserialization)
		if (parameters.isEmpty() && parametersString != null && !parametersString.isEmpty())
			parameters = GSerialization.deserialize(Map.class, parametersString);

		return parameters.get(argName);
	}
}
