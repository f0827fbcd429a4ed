/*
 * Holds one record as plain mutable state: strings start null, shorts and the int start at 0, and
 * SyncId starts as a non-null UUID. Every field has its own getter and setter that store and
 * return values unchanged, with no validation and no link between fields. toString returns the
 * Partner text.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SPartnerKontakt {

    private String DatumVnosa = null;
    private String DavcnaStevilka = null;
    private String GLNKoda = null;
    private String Komentar = null;
    private String Kontakt = null;
    private String Kraj = null;
    private String MaticnaStevilka = null;
    private String Naslov = null;
    private String Naziv = null;
    private String Partner = null;
    /**
     * These shorts default to 0 and are stored unchecked. A caller casting a larger int wraps it,
     * so (short) 40000 becomes -25536.
     */
    private short PosljiRacun = 0;
    private String Posta = null;
    private short PrivzetiKontakt = 0;
    private int RecNo = 0;
    /**
     * Sifra is a short while most other identifiers here are strings, so it cannot exceed 32767.
     */
    private short Sifra = 0;
    private UUID SyncId = new UUID(0,0);
    private String Telefon = null;
    private String Vnasalec = null;
    private String YearCode = null;
    private String Ziro_Racun = null;
    private String eSlogIDPrejem = null;
    private String email = null;

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String datumVnosa) {
        DatumVnosa = datumVnosa;
    }

    public String getDavcnaStevilka() {
        return DavcnaStevilka;
    }

    public void setDavcnaStevilka(String davcnaStevilka) {
        DavcnaStevilka = davcnaStevilka;
    }

    public String getGLNKoda() {
        return GLNKoda;
    }

    public void setGLNKoda(String GLNKoda) {
        this.GLNKoda = GLNKoda;
    }

    public String getKomentar() {
        return Komentar;
    }

    public void setKomentar(String komentar) {
        Komentar = komentar;
    }

    public String getKontakt() {
        return Kontakt;
    }

    public void setKontakt(String kontakt) {
        Kontakt = kontakt;
    }

    public String getKraj() {
        return Kraj;
    }

    public void setKraj(String kraj) {
        Kraj = kraj;
    }

    public String getMaticnaStevilka() {
        return MaticnaStevilka;
    }

    public void setMaticnaStevilka(String maticnaStevilka) {
        MaticnaStevilka = maticnaStevilka;
    }

    public String getNaslov() {
        return Naslov;
    }

    public void setNaslov(String naslov) {
        Naslov = naslov;
    }

    public String getNaziv() {
        return Naziv;
    }

    public void setNaziv(String naziv) {
        Naziv = naziv;
    }

    public String getPartner() {
        return Partner;
    }

    public void setPartner(String partner) {
        Partner = partner;
    }

    public short getPosljiRacun() {
        return PosljiRacun;
    }

    public void setPosljiRacun(short posljiRacun) {
        PosljiRacun = posljiRacun;
    }

    public String getPosta() {
        return Posta;
    }

    public void setPosta(String posta) {
        Posta = posta;
    }

    public short getPrivzetiKontakt() {
        return PrivzetiKontakt;
    }

    public void setPrivzetiKontakt(short privzetiKontakt) {
        PrivzetiKontakt = privzetiKontakt;
    }

    public int getRecNo() {
        return RecNo;
    }

    /**
     * The parameter is named exactly like the field, so this.RecNo is required. Without the prefix
     * the call would only reassign the parameter and RecNo would stay at its old value.
     */
    public void setRecNo(int RecNo) {
        this.RecNo = RecNo;
    }

    public short getSifra() {
        return Sifra;
    }

    public void setSifra(short sifra) {
        Sifra = sifra;
    }

    public UUID getSyncId() {
        return SyncId;
    }

    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public String getTelefon() {
        return Telefon;
    }

    public void setTelefon(String telefon) {
        Telefon = telefon;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String vnasalec) {
        Vnasalec = vnasalec;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }

    public String getZiro_Racun() {
        return Ziro_Racun;
    }

    public void setZiro_Racun(String ziro_Racun) {
        Ziro_Racun = ziro_Racun;
    }

    /**
     * The accessor names keep the field's lowercase first letter after get and set. Callers and
     * any name-based mapping must use geteSlogIDPrejem, not a capitalised form.
     */
    public String geteSlogIDPrejem() {
        return eSlogIDPrejem;
    }

    public void seteSlogIDPrejem(String eSlogIDPrejem) {
        this.eSlogIDPrejem = eSlogIDPrejem;
    }

    /**
     * The same spelling rule applies here: the accessors are getemail and setemail.
     */
    public String getemail() {
        return email;
    }

    public void setemail(String email) { this.email = email; }

    /**
     * Returns Partner directly, so it is null until setPartner runs, and concatenation then shows
     * the word null. Other fields such as Naziv play no part in it.
     */
    @Override
    public String toString() {
        return Partner;
    }
}
