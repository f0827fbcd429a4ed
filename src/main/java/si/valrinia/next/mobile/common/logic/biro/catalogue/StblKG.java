/*
 * Holds one record's values as plain mutable fields, and each getter returns its stored value
 * while each setter overwrites it. No method validates, converts, derives a value or checks one
 * field against another. No call order is required, so fields can be filled in any order and each
 * unset one keeps its starting value. Instances share no state, and the SifraRezervacije string
 * here is not connected by any shown code to the field of the same name in StblRezervacije.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class StblKG {

    /**
     * Reference fields start as null and numeric ones at zero, so a getter called before its
     * setter returns null or 0 rather than failing; callers must handle both.
     */
    private org.joda.time.DateTime DatumOdhoda = null;
    private org.joda.time.DateTime DatumPrihoda = null;
    private org.joda.time.DateTime DatumRojstva = null;
    private String Drzava = null;
    private String Ime = null;
    private String KrajRojstva = null;
    private double OKC = 0.0;
    private String Priimek = null;
    private int Recno = 0;
    private String SifraDrzave = null;
    private String SifraRezervacije = null;
    private short Spol = 0;
    private String StatusOsebe = null;
    private String StevilkaOsebnegaDokumenta = null;
    /**
     * SyncId is the only reference field that starts non-null, so getSyncId returns a UUID on a
     * fresh instance and gives null only after setSyncId(null).
     */
    private java.util.UUID SyncId = new java.util.UUID(0, 0);
    /**
     * The hour ints are stored apart from the DateTime fields: setting DatumOdhoda leaves
     * UraOdhoda unchanged, and no range is checked, so values such as -1 or 2500 are kept as
     * given.
     */
    private int UraOdhoda = 0;
    private int UraPrihoda = 0;
    private String VrstaOsebnegaDokumenta = null;
    private String YearCode = null;

    public StblKG() {
    }

    /**
     * Joda DateTime is immutable, so returning the stored reference lets no caller alter this
     * object's date; only the setter can replace it.
     */
    public org.joda.time.DateTime getDatumOdhoda() {
        return this.DatumOdhoda;
    }

    public void setDatumOdhoda(org.joda.time.DateTime data) {
        this.DatumOdhoda = data;
    }

    public org.joda.time.DateTime getDatumPrihoda() {
        return this.DatumPrihoda;
    }

    public void setDatumPrihoda(org.joda.time.DateTime data) {
        this.DatumPrihoda = data;
    }

    public org.joda.time.DateTime getDatumRojstva() {
        return this.DatumRojstva;
    }

    public void setDatumRojstva(org.joda.time.DateTime data) {
        this.DatumRojstva = data;
    }

    public String getDrzava() {
        return this.Drzava;
    }

    public void setDrzava(String data) {
        this.Drzava = data;
    }

    public String getIme() {
        return this.Ime;
    }

    public void setIme(String data) {
        this.Ime = data;
    }

    public String getKrajRojstva() {
        return this.KrajRojstva;
    }

    public void setKrajRojstva(String data) {
        this.KrajRojstva = data;
    }

    public double getOKC() {
        return this.OKC;
    }

    public void setOKC(double data) {
        this.OKC = data;
    }

    public String getPriimek() {
        return this.Priimek;
    }

    public void setPriimek(String data) {
        this.Priimek = data;
    }

    public int getRecno() {
        return this.Recno;
    }

    public void setRecno(int data) {
        this.Recno = data;
    }

    public String getSifraDrzave() {
        return this.SifraDrzave;
    }

    public void setSifraDrzave(String data) {
        this.SifraDrzave = data;
    }

    public String getSifraRezervacije() {
        return this.SifraRezervacije;
    }

    public void setSifraRezervacije(String data) {
        this.SifraRezervacije = data;
    }

    public short getSpol() {
        return this.Spol;
    }

    /**
     * The parameter is a short, so an int needs a cast, as in setSpol((short) 1); an out-of-range
     * int wraps, so (short) 70000 stores 4464.
     */
    public void setSpol(short data) {
        this.Spol = data;
    }

    public String getStatusOsebe() {
        return this.StatusOsebe;
    }

    public void setStatusOsebe(String data) {
        this.StatusOsebe = data;
    }

    public String getStevilkaOsebnegaDokumenta() {
        return this.StevilkaOsebnegaDokumenta;
    }

    public void setStevilkaOsebnegaDokumenta(String data) {
        this.StevilkaOsebnegaDokumenta = data;
    }

    public java.util.UUID getSyncId() {
        return this.SyncId;
    }

    public void setSyncId(java.util.UUID data) {
        this.SyncId = data;
    }

    public int getUraOdhoda() {
        return this.UraOdhoda;
    }

    public void setUraOdhoda(int data) {
        this.UraOdhoda = data;
    }

    public int getUraPrihoda() {
        return this.UraPrihoda;
    }

    public void setUraPrihoda(int data) {
        this.UraPrihoda = data;
    }

    public String getVrstaOsebnegaDokumenta() {
        return this.VrstaOsebnegaDokumenta;
    }

    public void setVrstaOsebnegaDokumenta(String data) {
        this.VrstaOsebnegaDokumenta = data;
    }

    public String getYearCode() {
        return this.YearCode;
    }

    public void setYearCode(String data) {
        this.YearCode = data;
    }

}
