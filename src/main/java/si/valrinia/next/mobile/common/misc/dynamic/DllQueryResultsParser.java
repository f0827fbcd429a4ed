package si.valrinia.next.mobile.common.misc.dynamic;

import com.google.gson.Gson;

import si.valrinia.next.mobile.common.misc.structs.DllData;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;

/**
 * Two responsibilities:
 *      Convert JSON response to DllResponse object.
 *      Get DllData from DllResponse object and fix parsing errors.
 */
class DllQueryResultsParser {
    DllData parseQueryResults(String resultsJson) {
        DllResponse dllResponse = convertJsonToDllResponse(resultsJson);
        DllData results = dllResponse.getData();

        return fixParsingErrors(results);
    }

    private DllResponse convertJsonToDllResponse(String resultsJson) {
        Gson gson = new Gson();
        return gson.fromJson(resultsJson, DllResponse.class);
    }

    private DllData fixParsingErrors(DllData results) {
        // Put spaces in for \r\n.
        for (DllData.Row row : results.rows) {
            for (DllData.Row.Column column : row.columns) {
                column.value = column.value.replaceAll("\r\n", " ");
            }
        }

        return results;
    }
}
