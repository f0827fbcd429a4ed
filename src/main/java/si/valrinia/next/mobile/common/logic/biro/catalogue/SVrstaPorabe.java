/*
 * Holds one Tip string, and toString returns that field, so it is null until setTip runs.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class SVrstaPorabe {
    private String Tip = null;

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

	public String toString()
	{
		return this.Tip;
	}
}
