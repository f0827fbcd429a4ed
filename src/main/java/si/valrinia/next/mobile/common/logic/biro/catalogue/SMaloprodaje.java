/*
 * Holds one record as plain mutable state: every private field starts at null, zero or a non-null
 * UUID, and is read and replaced only through its own getter and setter pair. No method validates,
 * converts or derives anything, and no setter touches another field. The object can therefore be
 * filled in any order, and keeping related values consistent is left to callers. Dates are held
 * either as Joda DateTime objects or as plain text, and toString returns the Opis text unchanged.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

import org.joda.time.DateTime;

public class SMaloprodaje {

    /**
     * Fields typed short hold -32768 to 32767 and default to 0, and the class checks no range. A
     * caller narrowing an int must cast, and the cast wraps silently, so (short) 40000 is stored
     * as -25536.
     */
    private short BrezZaloge = 0;
    private short Centralno = 0;
    /**
     * DatumVnosa is kept as raw text, unlike the DateTime fields. Nothing here parses or checks
     * its format, so any agreement on format lies with the code that writes and reads it.
     */
    private String DatumVnosa = null;
    private short EvidencnoSkladisce = 0;
    /**
     * Joda DateTime objects are immutable, so the getter can return the stored reference without
     * callers being able to alter this field in place. Only the setter replaces it, and it accepts
     * null.
     */
    private DateTime FURSDatumZacetkaVeljavnostiPodatkov = null;
    private String FURSErrorCode = null;
    private String FURSErrorMessage = null;
    private String FURSHisnaStevilka = null;
    private String FURSHisnaStevilkaDodatno = null;
    private String FURSNaselje = null;
    private short FURSObstajaIzjavaNiInterneta = 0;
    private String FURSOpisIzjave = null;
    private String FURSOpombe = null;
    private String FURSOznaka = null;
    private String FURSOznakaZapiranja = null;
    private String FURSPosta = null;
    private String FURSPostnaStevilka = null;
    /**
     * Like the other DateTime field, this stays null until set, so callers must check for null
     * before formatting or comparing it.
     */
    private DateTime FURSSporociloDatum = null;
    private String FURSSporociloID = null;
    private String FURSStevilkaKatastrskeObcine = null;
    private String FURSStevilkaSekcijeStavbe = null;
    private String FURSStevilkaStavbe = null;
    private String FURSUlica = null;
    private short FURSVrstaPoslovnegaProstora = 0;
    private String FakeMPO = null;
    private String GLNKoda = null;
    private String Komentar = null;
    private String KrajPE = null;
    private short MPCeneRazlicno = 0;
    private String NaslovPE = null;
    private String NazivPE = null;
    private String Opis = null;
    private String Oznaka = null;
    private String OznakaZaGK = null;
    private String PE = null;
    private String Predloga = null;
    /**
     * RecNo is a plain int defaulting to 0; the class never assigns or increments it, so any
     * numbering comes from the caller.
     */
    private int RecNo = 0;
    /**
     * Starts non-null, so getSyncId on a fresh object returns a UUID rather than null; only an
     * explicit setSyncId(null) makes it null.
     */
    private UUID SyncId = new UUID(0,0);
    private String TelefonPE = null;
    private String Vnasalec = null;
    /**
     * Vrsta and VrstaIndex are separate fields, and setting one leaves the other as it was. If the
     * two are meant to match, code that changes one must also set the other.
     */
    private String Vrsta = null;
    private int VrstaIndex = 0;
    private String YearCode = null;
    private short ZunanjaBlagajna = 0;

    public short getBrezZaloge() {
        return BrezZaloge;
    }

    public void setBrezZaloge(short brezZaloge) {
        BrezZaloge = brezZaloge;
    }

    public short getCentralno() {
        return Centralno;
    }

    public void setCentralno(short centralno) {
        Centralno = centralno;
    }

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String datumVnosa) {
        DatumVnosa = datumVnosa;
    }

    public short getEvidencnoSkladisce() {
        return EvidencnoSkladisce;
    }

    public void setEvidencnoSkladisce(short evidencnoSkladisce) {
        EvidencnoSkladisce = evidencnoSkladisce;
    }

    public DateTime getFURSDatumZacetkaVeljavnostiPodatkov() {
        return FURSDatumZacetkaVeljavnostiPodatkov;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what writes the field.
     * Dropping it would assign the parameter to itself and leave the field unchanged. Setters
     * whose parameter starts in lowercase differ from the field name and need no prefix.
     */
    public void setFURSDatumZacetkaVeljavnostiPodatkov(DateTime FURSDatumZacetkaVeljavnostiPodatkov) {
        this.FURSDatumZacetkaVeljavnostiPodatkov = FURSDatumZacetkaVeljavnostiPodatkov;
    }

    public String getFURSErrorCode() {
        return FURSErrorCode;
    }

    public void setFURSErrorCode(String FURSErrorCode) {
        this.FURSErrorCode = FURSErrorCode;
    }

    public String getFURSErrorMessage() {
        return FURSErrorMessage;
    }

    public void setFURSErrorMessage(String FURSErrorMessage) {
        this.FURSErrorMessage = FURSErrorMessage;
    }

    public String getFURSHisnaStevilka() {
        return FURSHisnaStevilka;
    }

    public void setFURSHisnaStevilka(String FURSHisnaStevilka) {
        this.FURSHisnaStevilka = FURSHisnaStevilka;
    }

    public String getFURSHisnaStevilkaDodatno() {
        return FURSHisnaStevilkaDodatno;
    }

    public void setFURSHisnaStevilkaDodatno(String FURSHisnaStevilkaDodatno) {
        this.FURSHisnaStevilkaDodatno = FURSHisnaStevilkaDodatno;
    }

    public String getFURSNaselje() {
        return FURSNaselje;
    }

    public void setFURSNaselje(String FURSNaselje) {
        this.FURSNaselje = FURSNaselje;
    }

    public short getFURSObstajaIzjavaNiInterneta() {
        return FURSObstajaIzjavaNiInterneta;
    }

    /**
     * Stores the short exactly as given; no check restricts it to a particular set of codes, so
     * any value the type allows is kept.
     */
    public void setFURSObstajaIzjavaNiInterneta(short FURSObstajaIzjavaNiInterneta) {
        this.FURSObstajaIzjavaNiInterneta = FURSObstajaIzjavaNiInterneta;
    }

    public String getFURSOpisIzjave() {
        return FURSOpisIzjave;
    }

    public void setFURSOpisIzjave(String FURSOpisIzjave) {
        this.FURSOpisIzjave = FURSOpisIzjave;
    }

    public String getFURSOpombe() {
        return FURSOpombe;
    }

    public void setFURSOpombe(String FURSOpombe) {
        this.FURSOpombe = FURSOpombe;
    }

    public String getFURSOznaka() {
        return FURSOznaka;
    }

    public void setFURSOznaka(String FURSOznaka) {
        this.FURSOznaka = FURSOznaka;
    }

    public String getFURSOznakaZapiranja() {
        return FURSOznakaZapiranja;
    }

    public void setFURSOznakaZapiranja(String FURSOznakaZapiranja) {
        this.FURSOznakaZapiranja = FURSOznakaZapiranja;
    }

    public String getFURSPosta() {
        return FURSPosta;
    }

    public void setFURSPosta(String FURSPosta) {
        this.FURSPosta = FURSPosta;
    }

    public String getFURSPostnaStevilka() {
        return FURSPostnaStevilka;
    }

    public void setFURSPostnaStevilka(String FURSPostnaStevilka) {
        this.FURSPostnaStevilka = FURSPostnaStevilka;
    }

    public DateTime getFURSSporociloDatum() {
        return FURSSporociloDatum;
    }

    public void setFURSSporociloDatum(DateTime FURSSporociloDatum) {
        this.FURSSporociloDatum = FURSSporociloDatum;
    }

    public String getFURSSporociloID() {
        return FURSSporociloID;
    }

    public void setFURSSporociloID(String FURSSporociloID) {
        this.FURSSporociloID = FURSSporociloID;
    }

    public String getFURSStevilkaKatastrskeObcine() {
        return FURSStevilkaKatastrskeObcine;
    }

    public void setFURSStevilkaKatastrskeObcine(String FURSStevilkaKatastrskeObcine) {
        this.FURSStevilkaKatastrskeObcine = FURSStevilkaKatastrskeObcine;
    }

    public String getFURSStevilkaSekcijeStavbe() {
        return FURSStevilkaSekcijeStavbe;
    }

    public void setFURSStevilkaSekcijeStavbe(String FURSStevilkaSekcijeStavbe) {
        this.FURSStevilkaSekcijeStavbe = FURSStevilkaSekcijeStavbe;
    }

    public String getFURSStevilkaStavbe() {
        return FURSStevilkaStavbe;
    }

    public void setFURSStevilkaStavbe(String FURSStevilkaStavbe) {
        this.FURSStevilkaStavbe = FURSStevilkaStavbe;
    }

    public String getFURSUlica() {
        return FURSUlica;
    }

    public void setFURSUlica(String FURSUlica) {
        this.FURSUlica = FURSUlica;
    }

    public short getFURSVrstaPoslovnegaProstora() {
        return FURSVrstaPoslovnegaProstora;
    }

    public void setFURSVrstaPoslovnegaProstora(short FURSVrstaPoslovnegaProstora) {
        this.FURSVrstaPoslovnegaProstora = FURSVrstaPoslovnegaProstora;
    }

    public String getFakeMPO() {
        return FakeMPO;
    }

    public void setFakeMPO(String fakeMPO) {
        FakeMPO = fakeMPO;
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

    public String getKrajPE() {
        return KrajPE;
    }

    public void setKrajPE(String krajPE) {
        KrajPE = krajPE;
    }

    public short getMPCeneRazlicno() {
        return MPCeneRazlicno;
    }

    /**
     * Uses the this. form for the same reason as the FURS setters: its parameter name matches the
     * field name exactly.
     */
    public void setMPCeneRazlicno(short MPCeneRazlicno) {
        this.MPCeneRazlicno = MPCeneRazlicno;
    }

    public String getNaslovPE() {
        return NaslovPE;
    }

    public void setNaslovPE(String naslovPE) {
        NaslovPE = naslovPE;
    }

    public String getNazivPE() {
        return NazivPE;
    }

    public void setNazivPE(String nazivPE) {
        NazivPE = nazivPE;
    }

    public String getOpis() {
        return Opis;
    }

    public void setOpis(String opis) {
        Opis = opis;
    }

    public String getOznaka() {
        return Oznaka;
    }

    public void setOznaka(String oznaka) {
        Oznaka = oznaka;
    }

    public String getOznakaZaGK() {
        return OznakaZaGK;
    }

    public void setOznakaZaGK(String oznakaZaGK) {
        OznakaZaGK = oznakaZaGK;
    }

    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public String getPredloga() {
        return Predloga;
    }

    public void setPredloga(String predloga) {
        Predloga = predloga;
    }

    public int getRecNo() {
        return RecNo;
    }

    public void setRecNo(int recNo) {
        RecNo = recNo;
    }

    public UUID getSyncId() {
        return SyncId;
    }

    /**
     * Accepts null without complaint, which undoes the non-null default, so code that reads SyncId
     * afterwards cannot assume a value is present.
     */
    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public String getTelefonPE() {
        return TelefonPE;
    }

    public void setTelefonPE(String telefonPE) {
        TelefonPE = telefonPE;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String vnasalec) {
        Vnasalec = vnasalec;
    }

    public String getVrsta() {
        return Vrsta;
    }

    public void setVrsta(String vrsta) {
        Vrsta = vrsta;
    }

    public int getVrstaIndex() {
        return VrstaIndex;
    }

    /**
     * Any int is accepted, including negatives; nothing here bounds it.
     */
    public void setVrstaIndex(int vrstaIndex) {
        VrstaIndex = vrstaIndex;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }

    public short getZunanjaBlagajna() {
        return ZunanjaBlagajna;
    }

    /**
     * Like every short setter in this class, it stores the value unchecked.
     */
    public void setZunanjaBlagajna(short zunanjaBlagajna) {
        ZunanjaBlagajna = zunanjaBlagajna;
    }

    /**
     * toString returns the Opis field itself, so it returns null on a fresh object, and its text
     * changes whenever setOpis is called. String concatenation turns that null result into the
     * word null.
     */
    @Override
    public String toString() {
        return Opis ;
    }
}
