/*
 * Callback that receives a single result object when work completes.
 */
package si.valrinia.next.mobile.common.misc;

public interface ICallbackJson extends ICallback
{
    void onComplete(Object object);
}
