/*
 * Holds a Tip string plus an optional Display label, each with a plain getter and setter.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class SPrejetoPoslano {
    private String Tip = null;
    private String Display = "";

    public String getTip()
    {
        return Tip;
    }

    public void setTip(String value)
    {
        Tip = value;
    }

    public String getDisplay()
    {
        return Display;
    }

    public void setDisplay(String value)
    {
        Display = value;
    }

    public String toString() {
        // An empty Display falls back to Tip, which is null until setTip runs, so this can return
        // null.
        return Display.isEmpty() ? Tip : Display;
    }
}
