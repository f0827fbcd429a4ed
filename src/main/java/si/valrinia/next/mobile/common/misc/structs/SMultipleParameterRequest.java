/*
 * Holds extras plus free-form string parameters for a request. It uses the same scheme as the list
 * request: a transient map, mirrored into the serialized parametersString on every add, and
 * rebuilt from that string on first lookup when the map is empty.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import si.valrinia.next.mobile.common.conversion.GSerialization;

public class SMultipleParameterRequest
{
    @SerializedName("extras")
    private String extras = "";

	private transient Map<String, String> parameters = new HashMap<String, String>();

	@SerializedName("parameters")
	private String parametersString = "";

    public String getExtras() { return extras; }
    public void setExtras(String extras) { this.extras = extras; }

	public Map<String, String> getParameters() { return parameters; }
	/**
	 * The serialized string is left unchanged, so a map set here is not sent until addParameter
	 * runs.
	 */
	public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

	public void addParameter(String argName, String value)
	{
		// The value is stored exactly as given, with an empty string kept as "", unlike the list
		// request, which turns it into null.
		parameters.put(argName, value);
		parametersString = GSerialization.serialize(parameters);
	}

	public String getParameter(String argName)
	{
		// Lazily rebuild the map from its serialized form (e.g. after deserialization)
		if (parameters.isEmpty() && parametersString != null && !parametersString.isEmpty())
			parameters = GSerialization.deserialize(Map.class, parametersString);

		return parameters.get(argName);
	}
}
