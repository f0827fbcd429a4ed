/*
 * Client for the "Biro/Resources/Slike/" path. Each public method serializes its argument with
 * GSerialization and posts it under a method name, through PostJsonJson for plain answers or
 * PostJsonStream for byte answers. The two PostEnd overrides turn the reply into the value given
 * to the callback. Each first lets CRestGeneric handle the name and uses its own switch only when
 * the base returns false. The method-name string links each request to its PostEnd case, so the
 * two must match.
 */
package si.valrinia.next.mobile.logic.biro.resources;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.resources.ISlike;
import si.valrinia.next.mobile.common.logic.biro.resources.SSlike;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSlike extends CRestGeneric implements ISlike {

	public CSlike(IBiroNext biroNext) {
		super(biroNext, "Biro/Resources/Slike/", null, null);
	}

	@Override
	public void DeleteByOznaka(Object data, ICallbackJson callback) {
		// The reply arrives later in the string PostEnd, which parses it to a boolean for the
		// callback.
		PostJsonJson("DeleteByOznaka", GSerialization.serialize(data), callback);
	}

	@Override
	public void DeleteImageByRecNo(Object data, ICallbackJson callback) {
		PostJsonJson("DeleteImageByRecNo", GSerialization.serialize(data), callback);
	}

	@Override
	public void Exists(Object data, ICallbackJson callback) {
		PostJsonJson("Exists", GSerialization.serialize(data), callback);
	}

	@Override
	public void LoadByOznaka(Object data, ICallbackStream callback) {
		// The reply is handled by the byte-array PostEnd, which gives the callback a deserialized
		// SSlike and the raw bytes.
		PostJsonStream("LoadByOznaka", GSerialization.serialize(data), callback);
	}

	@Override
	public void LoadNumberByOznaka(Object data, ICallbackJson callback) {
		PostJsonJson("LoadNumberByOznaka", GSerialization.serialize(data), callback);
	}

	@Override
	public void LoadImageByOznakaIndex(Object data, ICallbackStream callback) {
		PostJsonStream("LoadImageByOznakaIndex", GSerialization.serialize(data), callback);
	}

	@Override
	public void FixOznakaSlike(Object data, ICallbackJson callback) {
		PostJsonJson("FixOznakaSlike", GSerialization.serialize(data), callback);
	}

	@Override
	protected boolean PostEnd(String method, String data, ICallback callback) {
		// The result is true when either the base or this switch handled the method. A false
		// result means no case recognised it.
		if(!super.PostEnd(method, data, callback)) {
			switch(method) {
				// Boolean.parseBoolean yields true only for "true" in any letter case; any other
				// text, including null, becomes false.
				case "DeleteByOznaka":
					((ICallbackJson)callback).onComplete(Boolean.parseBoolean(data));
					break;
				case "DeleteImageByRecNo":
					((ICallbackJson)callback).onComplete(Boolean.parseBoolean(data));
					break;
				case "Exists":
					((ICallbackJson)callback).onComplete(Boolean.parseBoolean(data));
					break;
				// Integer.parseInt turns "3" into 3 but throws NumberFormatException on text that
				// is not a number, such as an empty reply.
				case "LoadNumberByOznaka":
					((ICallbackJson)callback).onComplete(Integer.parseInt(data));
					break;
				case "FixOznakaSlike":
					((ICallbackJson)callback).onComplete(Boolean.parseBoolean(data));
					break;
				default:
					return false;
			}
		}
		return true;
	}

	@Override
	protected boolean PostEnd(String method, String context, byte[] data, ICallback callback) {
		if(!super.PostEnd(method, context, data, callback)) {
			switch(method) {
				// Both names share one path: context is deserialized into SSlike, and the byte
				// payload is passed through unchanged.
				case "Load":
				case "LoadByOznaka":
					((ICallbackStream) callback).onComplete(GSerialization.deserialize(SSlike.class, context), data);
					break;
				case "LoadImageByOznakaIndex":
					((ICallbackStream) callback).onComplete(GSerialization.deserialize(SSlike.class, context), data);
					break;
				default:
					return false;
			}
		}
		return true;
	}
}
