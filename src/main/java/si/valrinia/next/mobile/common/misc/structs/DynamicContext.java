/*
 * Bundles the activity, the ADynamic screen, the IBiroNext logic and a functionality name. Dynamic
 * views and listeners take this one object instead of several parameters.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.app.Activity;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.misc.dynamic.ADynamic;

public class DynamicContext {

    public final Activity activity;

    public final ADynamic aDynamic;

    public final IBiroNext biroNext;

    /**
     * The only non-final field, so the functionality name can change after construction.
     */
    public String functionalityName;

    public DynamicContext(Activity activity, ADynamic aDynamic, IBiroNext biroNext, String functionalityName) {
        this.activity = activity;
        this.aDynamic = aDynamic;
        this.biroNext = biroNext;
        this.functionalityName = functionalityName;
    }

}
