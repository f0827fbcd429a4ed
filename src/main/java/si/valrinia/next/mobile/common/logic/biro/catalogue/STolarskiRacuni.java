/*
 * Mutable record of text, numeric and UUID values with one getter and setter per field and no
 * behaviour beyond toString. Setters store arguments directly with no check or copy, so values
 * read back exactly as last set and fields can be filled in any order. Strings start null, numbers
 * 0 and SyncId a zero UUID.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class STolarskiRacuni {
    private String BIC = null;
    private String DatumVnosa = null;
    private String Opis = null;
    /**
     * Stored as a double, so decimal amounts are binary approximations: adding 0.1 and 0.2 before
     * storing gives 0.30000000000000004 back.
     */
    private double OtvoritvenoStanje = 0;
    private String OznakaZaGK = null;
    private int RecNo = 0;
    private String Sifra = null;
    private String Sklic1 = null;
    private String Sklic2 = null;
    private String StevilkaRacuna = null;
    /**
     * Non-null from the start: a UUID with both halves zero, until setSyncId replaces it, possibly
     * with null.
     */
    private java.util.UUID SyncId = new java.util.UUID(0, 0);
    private String Valuta = null;
    private String Vnasalec = null;
    /**
     * A short, so an int value must be cast by the caller, and (short) 70000 wraps to 4464.
     */
    private short VrstaRacuna = 0;
    private String YearCode = null;
    private String ZR = null;

    public String getBIC()
    {
        return BIC;
    }

    public void setBIC(String value)
    {
        BIC = value;
    }

    public String getDatumVnosa()
    {
        return DatumVnosa;
    }

    public void setDatumVnosa(String value)
    {
        DatumVnosa = value;
    }

    public String getOpis()
    {
        return Opis;
    }

    public void setOpis(String value)
    {
        Opis = value;
    }

    public double getOtvoritvenoStanje()
    {
        return OtvoritvenoStanje;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities; nothing here rounds or limits
     * the amount.
     */
    public void setOtvoritvenoStanje(double value)
    {
        OtvoritvenoStanje = value;
    }

    public String getOznakaZaGK()
    {
        return OznakaZaGK;
    }

    public void setOznakaZaGK(String value)
    {
        OznakaZaGK = value;
    }

    public int getRecNo()
    {
        return RecNo;
    }

    public void setRecNo(int value)
    {
        RecNo = value;
    }

    public String getSifra()
    {
        return Sifra;
    }

    public void setSifra(String value)
    {
        Sifra = value;
    }

    public String getSklic1()
    {
        return Sklic1;
    }

    public void setSklic1(String value)
    {
        Sklic1 = value;
    }

    public String getSklic2()
    {
        return Sklic2;
    }

    public void setSklic2(String value)
    {
        Sklic2 = value;
    }

    public String getStevilkaRacuna()
    {
        return StevilkaRacuna;
    }

    public void setStevilkaRacuna(String value)
    {
        StevilkaRacuna = value;
    }

    public java.util.UUID getSyncId()
    {
        return SyncId;
    }

    public void setSyncId(java.util.UUID value)
    {
        SyncId = value;
    }

    public String getValuta()
    {
        return Valuta;
    }

    public void setValuta(String value)
    {
        Valuta = value;
    }

    public String getVnasalec()
    {
        return Vnasalec;
    }

    public void setVnasalec(String value)
    {
        Vnasalec = value;
    }

    public short getVrstaRacuna()
    {
        return VrstaRacuna;
    }

    public void setVrstaRacuna(short value)
    {
        VrstaRacuna = value;
    }

    public String getYearCode()
    {
        return YearCode;
    }

    public void setYearCode(String value)
    {
        YearCode = value;
    }

    public String getZR()
    {
        return ZR;
    }

    public void setZR(String value)
    {
        ZR = value;
    }

    public String toString() {
        // Prints only Opis, which is null until setOpis runs, so an unset record prints as null.
        return Opis;
    }
}
