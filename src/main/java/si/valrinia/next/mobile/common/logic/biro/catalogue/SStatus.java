/*
 * Keeps one Tip string, initially null; toString hands it back directly, so printing an unset
 * instance gives null.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class SStatus {
    private String Tip = null;

    public String getTip()
    {
        return Tip;
    }

    public void setTip(String value)
    {
        Tip = value;
    }

    public String toString() {
        return Tip;
    }
}
