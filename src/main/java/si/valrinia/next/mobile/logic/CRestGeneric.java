/*
 * Maps four operations, Delete, List, Load and Save, onto CRestBase posts, using the operation
 * name as the endpoint method and GSerialization for arguments. PostEnd parses each JSON reply by
 * that name. Delete yields a boolean, List uses listType, Load uses objectType and Save yields an
 * int. Callbacks are cast to ICallbackJson or ICallbackStream by the reply kind, so callers must
 * pass the matching type.
 */
package si.valrinia.next.mobile.logic;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;

public abstract class CRestGeneric extends CRestBase implements IRestGeneric {

    /**
     * Gson-style Types handed to GSerialization for Load and List replies.
     */
    private Type objectType;
    private Type listType;

    public CRestGeneric(IBiroNext biroNext, String address, Type objectType, Type listType) {
        super(biroNext, address);

        this.objectType = objectType;
        this.listType = listType;
    }

    @Override
    public void Delete(Object data, ICallbackJson callback) {
        PostJsonJson("Delete", GSerialization.serialize(data), callback);
    }

    @Override
    public void List(SListRequest data, ICallbackJson callback) {
        PostJsonJson("List", GSerialization.serialize(data), callback);
    }

    @Override
    public void Load(Object data, ICallbackJson callback) {
        PostJsonJson("Load", GSerialization.serialize(data), callback);
    }

    @Override
    public void Load(Object data, ICallbackStream callback) {
        PostJsonStream("Load", GSerialization.serialize(data), callback);
    }

    @Override
    public void Save(Object data, ICallbackJson callback) {
        PostJsonJson("Save", GSerialization.serialize(data), callback);
    }

    @Override
    public void Save(Object context, Object data, ICallbackJson callback) {
        // data must be a byte array; it is wrapped as the stream body, while the context goes into
        // the resources header.
        PostStreamJson("Save", context, new ByteArrayInputStream((byte[]) data), callback);
    }

    @Override
    protected boolean PostEnd(String method, String data, ICallback callback) {
        boolean result = true;

        // A null body, from a failed request or a non-200 status, completes any method with null.
        if (data == null) {
            ((ICallbackJson) callback).onComplete(null);
        } else {
            switch (method) {
                case "Delete":
                    ((ICallbackJson) callback).onComplete(Boolean.parseBoolean(data));
                    break;

                case "List":
                    ((ICallbackJson) callback).onComplete(GSerialization.deserialize(listType, data));
                    break;

                case "Load":
                    ((ICallbackJson) callback).onComplete(GSerialization.deserialize(objectType, data));
                    break;

                case "Save":
                    ((ICallbackJson) callback).onComplete(Integer.parseInt(data));
                    break;

                default:
                    // An unknown method name returns false without calling the callback;
                    // onPostExecute ignores the return value.
                    result = false;
                    break;
            }
        }

        return result;
    }

    @Override
    protected boolean PostEnd(String method, String context, byte[] data, ICallback callback) {
        boolean result;

        if (context != null && data != null) {
            result = false;
        } else {
            ((ICallbackStream) callback).onComplete(null, null);
            result = true;
        }

        return result;
    }
}
