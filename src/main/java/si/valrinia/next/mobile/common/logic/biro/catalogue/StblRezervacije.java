/*
 * Holds the values of one record in private fields, each with a getter that returns the stored
 * value and a setter that overwrites it. No method computes, validates or checks one field against
 * another. Dates are Joda DateTime except DatumVnosa, which is plain text, and the hour, flag and
 * numeric values sit in separate int, short and double fields that no code here keeps in step.
 * Callers may set fields in any order, and any field left unset keeps its starting value.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public class StblRezervacije {

    /**
     * Numeric fields start at zero and reference fields at null, so a new instance reads as zeros
     * and nulls apart from SyncId; callers reading before setting must expect those values.
     */
    private int BarvaRezervacije = 0;
    private org.joda.time.DateTime DatumDO = null;
    private org.joda.time.DateTime DatumOD = null;
    private org.joda.time.DateTime DatumRezervacije = null;
    /**
     * DatumVnosa is a String rather than a DateTime, so no format is parsed or enforced here;
     * whatever text or null the caller passes is stored and returned unchanged.
     */
    private String DatumVnosa = null;
    private String IzvorRezervacije = null;
    private String Komentar = null;
    private short KoncniObrok = 0;
    private double Minibar = 0.0;
    private short NaSoboOverRide = 0;
    private String Naziv = null;
    private short OverBooking = 0;
    private double Potrjeno = 0.0;
    private int Recno = 0;
    private org.joda.time.DateTime RokRezervacije = null;
    private String SifraKontakta = null;
    private String SifraObjekta = null;
    private String SifraOpcije = null;
    private String SifraPaketa = null;
    private String SifraPredRacunaRezervacije = null;
    private String SifraRacunaRezervacije = null;
    private String SifraRezervacije = null;
    private short Skupina = 0;
    private double SobaUmazana = 0.0;
    private short StatusRezervacije = 0;
    private String StevilkaAvansnegaRacuna = null;
    private short SteviloOseb = 0;
    /**
     * Starts non-null, so getSyncId never returns null unless setSyncId(null) was called.
     */
    private java.util.UUID SyncId = new java.util.UUID(0, 0);
    private String Tip = null;
    private short TipGosta = 0;
    /**
     * UraDO and UraOD are plain ints kept apart from DatumDO and DatumOD; setting a date does not
     * touch its hour, and no range is checked.
     */
    private int UraDO = 0;
    private int UraOD = 0;
    private String Vnasalec = null;
    private String YearCode = null;
    private short ZacetniObrok = 0;
    private double ZnesekAkontacije = 0.0;
    /**
     * dblEnd and dblStart are independent doubles that nothing here derives from the date or hour
     * fields, so changing DatumOD leaves dblStart as it was and callers must update both.
     */
    private double dblEnd = 0.0;
    private double dblStart = 0.0;

    /**
     * Does nothing beyond the field initialisers, so every value must be supplied through the
     * setters.
     */
    public StblRezervacije() {
    }

    public int getBarvaRezervacije() {
        return this.BarvaRezervacije;
    }

    public void setBarvaRezervacije(int data) {
        this.BarvaRezervacije = data;
    }

    public org.joda.time.DateTime getDatumDO() {
        return this.DatumDO;
    }

    public void setDatumDO(org.joda.time.DateTime data) {
        this.DatumDO = data;
    }

    /**
     * DateTime is immutable, so handing out the stored reference lets no caller change the stored
     * date; only setDatumOD can replace it.
     */
    public org.joda.time.DateTime getDatumOD() {
        return this.DatumOD;
    }

    public void setDatumOD(org.joda.time.DateTime data) {
        this.DatumOD = data;
    }

    public org.joda.time.DateTime getDatumRezervacije() {
        return this.DatumRezervacije;
    }

    public void setDatumRezervacije(org.joda.time.DateTime data) {
        this.DatumRezervacije = data;
    }

    public String getDatumVnosa() {
        return this.DatumVnosa;
    }

    public void setDatumVnosa(String data) {
        this.DatumVnosa = data;
    }

    public String getIzvorRezervacije() {
        return this.IzvorRezervacije;
    }

    public void setIzvorRezervacije(String data) {
        this.IzvorRezervacije = data;
    }

    public String getKomentar() {
        return this.Komentar;
    }

    public void setKomentar(String data) {
        this.Komentar = data;
    }

    public short getKoncniObrok() {
        return this.KoncniObrok;
    }

    /**
     * Short-typed setters such as this one take no int, so a caller holding an int must cast;
     * (short) 40000 wraps to -25536, and that negative value is stored without complaint.
     */
    public void setKoncniObrok(short data) {
        this.KoncniObrok = data;
    }

    public double getMinibar() {
        return this.Minibar;
    }

    public void setMinibar(double data) {
        this.Minibar = data;
    }

    public short getNaSoboOverRide() {
        return this.NaSoboOverRide;
    }

    public void setNaSoboOverRide(short data) {
        this.NaSoboOverRide = data;
    }

    public String getNaziv() {
        return this.Naziv;
    }

    public void setNaziv(String data) {
        this.Naziv = data;
    }

    public short getOverBooking() {
        return this.OverBooking;
    }

    public void setOverBooking(short data) {
        this.OverBooking = data;
    }

    public double getPotrjeno() {
        return this.Potrjeno;
    }

    public void setPotrjeno(double data) {
        this.Potrjeno = data;
    }

    public int getRecno() {
        return this.Recno;
    }

    public void setRecno(int data) {
        this.Recno = data;
    }

    public org.joda.time.DateTime getRokRezervacije() {
        return this.RokRezervacije;
    }

    public void setRokRezervacije(org.joda.time.DateTime data) {
        this.RokRezervacije = data;
    }

    public String getSifraKontakta() {
        return this.SifraKontakta;
    }

    public void setSifraKontakta(String data) {
        this.SifraKontakta = data;
    }

    public String getSifraObjekta() {
        return this.SifraObjekta;
    }

    public void setSifraObjekta(String data) {
        this.SifraObjekta = data;
    }

    public String getSifraOpcije() {
        return this.SifraOpcije;
    }

    public void setSifraOpcije(String data) {
        this.SifraOpcije = data;
    }

    public String getSifraPaketa() {
        return this.SifraPaketa;
    }

    public void setSifraPaketa(String data) {
        this.SifraPaketa = data;
    }

    public String getSifraPredRacunaRezervacije() {
        return this.SifraPredRacunaRezervacije;
    }

    public void setSifraPredRacunaRezervacije(String data) {
        this.SifraPredRacunaRezervacije = data;
    }

    public String getSifraRacunaRezervacije() {
        return this.SifraRacunaRezervacije;
    }

    public void setSifraRacunaRezervacije(String data) {
        this.SifraRacunaRezervacije = data;
    }

    public String getSifraRezervacije() {
        return this.SifraRezervacije;
    }

    /**
     * Stored as given; nothing in this class checks that it is unique or non-empty, so two
     * instances may hold the same code.
     */
    public void setSifraRezervacije(String data) {
        this.SifraRezervacije = data;
    }

    public short getSkupina() {
        return this.Skupina;
    }

    public void setSkupina(short data) {
        this.Skupina = data;
    }

    public double getSobaUmazana() {
        return this.SobaUmazana;
    }

    public void setSobaUmazana(double data) {
        this.SobaUmazana = data;
    }

    public short getStatusRezervacije() {
        return this.StatusRezervacije;
    }

    public void setStatusRezervacije(short data) {
        this.StatusRezervacije = data;
    }

    public String getStevilkaAvansnegaRacuna() {
        return this.StevilkaAvansnegaRacuna;
    }

    public void setStevilkaAvansnegaRacuna(String data) {
        this.StevilkaAvansnegaRacuna = data;
    }

    public short getSteviloOseb() {
        return this.SteviloOseb;
    }

    /**
     * The same narrowing applies here: setSteviloOseb((short) 70000) stores 4464 because the cast
     * keeps only the low 16 bits.
     */
    public void setSteviloOseb(short data) {
        this.SteviloOseb = data;
    }

    public java.util.UUID getSyncId() {
        return this.SyncId;
    }

    public void setSyncId(java.util.UUID data) {
        this.SyncId = data;
    }

    public String getTip() {
        return this.Tip;
    }

    public void setTip(String data) {
        this.Tip = data;
    }

    public short getTipGosta() {
        return this.TipGosta;
    }

    public void setTipGosta(short data) {
        this.TipGosta = data;
    }

    public int getUraDO() {
        return this.UraDO;
    }

    public void setUraDO(int data) {
        this.UraDO = data;
    }

    public int getUraOD() {
        return this.UraOD;
    }

    public void setUraOD(int data) {
        this.UraOD = data;
    }

    public String getVnasalec() {
        return this.Vnasalec;
    }

    public void setVnasalec(String data) {
        this.Vnasalec = data;
    }

    public String getYearCode() {
        return this.YearCode;
    }

    public void setYearCode(String data) {
        this.YearCode = data;
    }

    public short getZacetniObrok() {
        return this.ZacetniObrok;
    }

    public void setZacetniObrok(short data) {
        this.ZacetniObrok = data;
    }

    /**
     * Like Minibar, Potrjeno and SobaUmazana, this double is kept exactly as passed, with no
     * rounding or sign check, so a negative value is stored as is.
     */
    public double getZnesekAkontacije() {
        return this.ZnesekAkontacije;
    }

    public void setZnesekAkontacije(double data) {
        this.ZnesekAkontacije = data;
    }

    public double getdblEnd() {
        return this.dblEnd;
    }

    public void setdblEnd(double data) {
        this.dblEnd = data;
    }

    public double getdblStart() {
        return this.dblStart;
    }

    /**
     * Like every setter here it overwrites without returning the old value, so a previous dblStart
     * is lost once replaced.
     */
    public void setdblStart(double data) {
        this.dblStart = data;
    }

}
