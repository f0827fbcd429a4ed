package si.valrinia.next.mobile.common.logic.biro.resources;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;

/**
 * Image service. LoadByOznaka and LoadImageByOznakaIndex answer through a stream callback; the
 * other methods answer with JSON.
 */
public interface ISlike extends IRestGeneric {

    /**
     * Returns the number of images that match the given oznaka.
     */
    void LoadNumberByOznaka(Object request, ICallbackJson callback);

    /**
     * Returns the image data as a stream.
     */
    void LoadByOznaka(Object request, ICallbackStream callback);

    /**
     * Returns the image data as a stream.
     */
    void LoadImageByOznakaIndex(Object request, ICallbackStream callback);

    void DeleteByOznaka(Object request, ICallbackJson callback);

    void FixOznakaSlike(Object request, ICallbackJson callback);

    void Exists(Object request, ICallbackJson callback);

    /**
     * Keyed by RecNo, whereas DeleteByOznaka is keyed by oznaka.
     */
    void DeleteImageByRecNo(Object request, ICallbackJson callback);
}
