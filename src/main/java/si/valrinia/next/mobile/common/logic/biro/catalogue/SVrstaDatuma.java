/*
 * Wraps a single Tip string with accessors, and toString returns it, which is null until set.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class SVrstaDatuma {
    private String Tip = null;

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

	@Override
	public String toString() {
		return Tip;
	}		
}
