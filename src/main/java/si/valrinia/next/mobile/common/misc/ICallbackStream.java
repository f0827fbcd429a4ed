/*
 * Callback that receives a result object together with its raw bytes.
 */
package si.valrinia.next.mobile.common.misc;

public interface ICallbackStream extends ICallback
{
    void onComplete(Object object, byte[] stream);
}
