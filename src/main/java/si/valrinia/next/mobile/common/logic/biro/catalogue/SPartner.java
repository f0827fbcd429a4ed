/*
 * Holds one record as a flat, mutable set of independent values: text, short and byte codes,
 * booleans, doubles, BigDecimals, Joda DateTime stamps and one UUID. Each field has a matching
 * getter and setter, and toString is the only other method. Callers fill an instance through
 * setters in any order and read it back through getters. No method reads or checks any field other
 * than its own, so there is no required call order and no field constrains another. All state
 * lives in the instance; nothing is static, and toString shows only the Partner value.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Only the implicit no-argument constructor exists, so each instance starts from the field
 * initializers below and is then filled through setters. equals and hashCode come from Object, so
 * two instances with identical field values still count as different keys in a HashSet or HashMap.
 * The fields are plain, with no volatile or synchronization, so sharing one instance across
 * threads needs outside locking for writes to be seen.
 */
public class SPartner{

    /**
     * Every String field starts as null, and its getter returns null until a setter stores a
     * value, so readers must treat null as "never set".
     */
    private String AlterTelefon = null;
    private String AlternativnaImena = null;
    private String BICKoda = null;
    /**
     * Many values are typed short, with a range of -32768 to 32767. Setters take a short, so an
     * int result must be cast first, and out-of-range casts wrap: (short) 40000 stores -25536.
     */
    private short BarkodaeSLOG = 0;
    /**
     * Cena1 to Cena4 are four unrelated doubles; nothing here derives one from another or keeps
     * them in any order. As binary floating point, storing 0.1 + 0.2 reads back as
     * 0.30000000000000004, so exact decimal comparisons on these values need rounding or a
     * tolerance.
     */
    private double Cena1 = 0.0;
    private double Cena2 = 0.0;
    private double Cena3 = 0.0;
    private double Cena4 = 0.0;
    /**
     * Joda DateTime is immutable, so the stored reference cannot be changed through the caller's
     * copy of it. null, the starting value, stands for a date that was never set.
     */
    private DateTime ClanDatumVpisa = null;
    private DateTime ClanDo = null;
    private String ClanaVpisal = null;
    private String ClanskaStevilka = null;
    private String Custom1 = null;
    private String Custom2 = null;
    private String Custom3 = null;
    private String Custom4 = null;
    private String Custom5 = null;
    /**
     * As with the other short fields, the class gives no meaning to particular numbers and accepts
     * any value in range, negatives included, without checking.
     */
    private short DDV = 0;
    private DateTime DatumKonca = null;
    private DateTime DatumNastopa = null;
    private DateTime DatumRojstva = null;
    /**
     * Unlike the nearby date fields this one is a String, so no parsing or format check happens;
     * it holds exactly the text the caller supplied.
     */
    private String DatumVnosa = null;
    private String DavcnaIzpostava = null;
    private String DavcnaStevilka = null;
    /**
     * The BigDecimal fields start as null, not zero, while the double fields start at 0.0. An
     * expression such as getDelovnaDoba().add(x) therefore throws NullPointerException on a fresh
     * instance until the setter has stored a value.
     */
    private BigDecimal DelovnaDoba = null;
    private String DelovnoDovoljenjeST = null;
    private String DelovnoMesto = null;
    /**
     * A boolean field can hold only true or false and starts false. A short field can hold any of
     * 65536 values, so the declared type, not the name, limits what a caller can store.
     */
    private boolean Detacirani = false;
    private String DirektorijPriloge = null;
    /**
     * Dodatek1 to Dodatek4 start at 0.0, so an unset value cannot be told apart from an explicit
     * zero; only the reference-typed fields use null to show absence.
     */
    private double Dodatek1 = 0.0;
    private double Dodatek2 = 0.0;
    private double Dodatek3 = 0.0;
    private double Dodatek4 = 0.0;
    private String Dodatno1 = null;
    private String Dodatno2 = null;
    /**
     * Dopust, IzkorisceniDopust and PreostaliDopust are stored separately. No code here computes
     * one from the others, so each returns only what was last set for it.
     */
    private BigDecimal Dopust = null;
    private DateTime DovoljenjeIzdanoDne = null;
    private DateTime DovoljenjeVeljaDO = null;
    private DateTime DovoljenjeVeljaOD = null;
    private short DrugiDelodajalec = 0;
    private String Drzava = null;
    private String DrzavaDetasirani = null;
    private String DrzavaRezidenstva = null;
    private String Drzavljanstvo = null;
    private short DvigniCenoZaRabat = 0;
    private String EMSO = null;
    private String Email = null;
    private String Fax = null;
    private String GLNKoda = null;
    private String H_ST = null;
    private String HitraOpomba = null;
    private short Hotelir = 0;
    private String IDStevilka = null;
    private String IME = null;
    private boolean InternetDa = false;
    private boolean Invalid = false;
    private short InvalidNadKvoto = 0;
    /**
     * Because BigDecimal.equals also compares scale, 2.0 and 2.00 held here are not equal under
     * equals, while compareTo reports them as equal.
     */
    private BigDecimal IzkorisceniDopust = null;
    private short JeKontakt = 0;
    private String Komentar1 = null;
    private String Komentar2 = null;
    private String KomentarPopusta = null;
    private String KomentarZnizanjaTakse = null;
    private String Komercialist = null;
    private BigDecimal KonkurencnaKlavzula = null;
    private short Konsignatar = 0;
    private String Kontakt = null;
    private String Kraj = null;
    private String KrajRojstva = null;
    private String KrajZacasnegaBivalisca = null;
    private String LetnaNarocilnica = null;
    private short MamicaDo3Leta = 0;
    private String MaticnaStevilka = null;
    private String Mesto = null;
    private short MladiDo30 = 0;
    private short NacinProdaje = 0;
    private String Naziv = null;
    private short NeUporabljaj = 0;
    private short NeUpostevajZaIOP = 0;
    private boolean Nerezident = false;
    private short NoceUPenzijo = 0;
    private String OZNAKA = null;
    private String ObcinaBivanja = null;
    private String Obrazec = null;
    private DateTime OdjavljenIzZZZS = null;
    private String OdprtPri = null;
    /**
     * OmejitevNeplacano and OmejitevZapadlo take any double with no sign or range check, including
     * negatives, infinity and NaN.
     */
    private double OmejitevNeplacano = 0.0;
    private double OmejitevZapadlo = 0.0;
    private short OmogociPlaciloZDobavnico = 0;
    private String Opombe = null;
    private String OpozoriUporabnik = null;
    private short OpozoriZapadlo = 0;
    private String OpozoriloZaRacun = null;
    private String OsebnaIzkaznica = null;
    /**
     * Otroci is stored as a double, so fractional values such as 1.5 are kept as given; nothing
     * here rounds them to whole numbers.
     */
    private double Otroci = 0.0;
    private String PE = null;
    private String PRIIMEK = null;
    private String Partner = null;
    private String Partner1 = null;
    /**
     * Adding two shorts in Java gives an int. For example, getPlacilniRok() +
     * getPlacilniRokNaOdpremo() is an int and must be cast back to short before it can be passed
     * to a setter.
     */
    private short PlacilniRok = 0;
    private short PlacilniRokNaOdpremo = 0;
    private String Pogodba = null;
    private short PogodbaOPoslovodenju = 0;
    private short PogodbaOPoslovodenju2014_18Clen = 0;
    private String Poklic = null;
    private short Popust = 0;
    private String Posta = null;
    private String PostaZacasnegaBivalisca = null;
    private String PotniList = null;
    private DateTime PotniListDatum = null;
    private DateTime PotniListDo = null;
    private DateTime PotniListOd = null;
    /**
     * PovecanaDobaProcent accepts any double, with no range check. If NaN is stored, it never
     * compares equal even to itself.
     */
    private double PovecanaDobaProcent = 0.0;
    private boolean PovecanaSplosnaOlajsava = false;
    private String PravniStatus = null;
    /**
     * byte ranges from -128 to 127, so (byte) 200 stores -56. PrenesenoIzPOSa and VnesenoNaPOSu
     * are the only byte fields.
     */
    private byte PrenesenoIzPOSa = 0;
    private BigDecimal PreostaliDopust = null;
    private DateTime PrijavljenNaZZZS = null;
    private double RabatGeneralno = 0.0;
    /**
     * RabatnaSkupina and RecNo are the only int fields; each starts at 0 and holds values from
     * -2147483648 to 2147483647.
     */
    private int RabatnaSkupina = 0;
    /**
     * Nothing in this class assigns, increments or checks RecNo for uniqueness; it holds whatever
     * the caller last set.
     */
    private int RecNo = 0;
    private DateTime Rojen = null;
    private String RojenVKraju = null;
    private String SKIS = null;
    private short SP1LetoOprostitev30 = 0;
    private short SP1LetoOprostitev50 = 0;
    private short SP1OdMinimalne2014 = 0;
    private String Sifra = null;
    private String SifraDrzave = null;
    private String SifraDrzaveNaslova = null;
    private String SifraPojavnegaStatusa = null;
    private String Sklic = null;
    private String Skupina = null;
    private short Spol = 0;
    private boolean Sprememba = false;
    /**
     * Stalnost and StalnostTrenutno are separate BigDecimals. Neither setter updates the other, so
     * they can disagree freely.
     */
    private BigDecimal Stalnost = null;
    private BigDecimal StalnostTrenutno = null;
    private String StevilkaOsebnegaDokumenta = null;
    private short StevilkaRacuna = 0;
    private double Stimulac = 0.0;
    private String StopnjaIzobrazbe = null;
    private BigDecimal SuperRabat = null;
    /**
     * Unlike every other reference field, SyncId starts as a real UUID object built from two zero
     * longs rather than null. As a result, getSyncId on a fresh instance returns an object, not
     * null.
     */
    private UUID SyncId = new UUID(0, 0);
    private String TKDIS = null;
    private String Telefon = null;
    private String Telefon2 = null;
    /**
     * TempCena1 to TempCena3 are kept apart from Cena1 to Cena4. No method copies values between
     * the two groups, so each group changes only through its own setters.
     */
    private double TempCena1 = 0.0;
    private double TempCena2 = 0.0;
    private double TempCena3 = 0.0;
    private short TezavnostDela = 0;
    private String Ulica = null;
    private short VIzvrsbi = 0;
    private DateTime VIzvrsbiOd = null;
    private DateTime VarnostPriDelu = null;
    private String VarnostPriDeluST = null;
    private DateTime VarnostPriDeluVeljaDO = null;
    private DateTime VarnostPriDeluVeljaOD = null;
    private String Viza = null;
    private DateTime VizaDO = null;
    private DateTime VizaDatum = null;
    private DateTime VizaOD = null;
    private String Vnasalec = null;
    private byte VnesenoNaPOSu = 0;
    private String Vrsta = null;
    private String VrstaHonorarja = null;
    private short VrstaIzplacila = 0;
    private String VrstaNaslova = null;
    private short VrstaOsebe = 0;
    private String VrstaOsebnegaDokumenta = null;
    private String VrstaPoslaZBS = null;
    private String VrstaUre = null;
    private String VrstaZaposlitve = null;
    private short VzdrzevaniOdrasli = 0;
    /**
     * YearCode is plain text with no parsing, so any ordering or comparison must be done by the
     * caller with string rules, where "9" sorts after "10".
     */
    private String YearCode = null;
    private String ZacasnoBivalisce = null;
    private short Zaposlen = 0;
    private DateTime ZdravstveniPregled = null;
    private String ZdravstveniPregledST = null;
    private DateTime ZdravstveniPregledVeljaDO = null;
    private DateTime ZdravstveniPregledVeljaOD = null;
    /**
     * Ziro_Racun, Ziro_Racun1 and Ziro_Racun2 are three independent strings. Setting one leaves
     * the other two unchanged.
     */
    private String Ziro_Racun = null;
    private String Ziro_Racun1 = null;
    private String Ziro_Racun2 = null;
    private short ZnizanjeTakse = 0;
    private short eSLOG = 0;

    /**
     * Getters return the stored reference itself. For String, DateTime, BigDecimal and UUID, which
     * are all immutable, a caller cannot change this object's state through the returned value.
     */
    public String getAlterTelefon() {
        return AlterTelefon;
    }

    /**
     * Setters store their argument with no validation, trimming or copying. null is accepted for
     * reference types, and the last call wins.
     */
    public void setAlterTelefon(String alterTelefon) {
        AlterTelefon = alterTelefon;
    }

    public String getAlternativnaImena() {
        return AlternativnaImena;
    }

    public void setAlternativnaImena(String alternativnaImena) {
        AlternativnaImena = alternativnaImena;
    }

    public String getBICKoda() {
        return BICKoda;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would write the parameter to itself and leave the field null.
     */
    public void setBICKoda(String BICKoda) {
        this.BICKoda = BICKoda;
    }

    /**
     * Under java.beans introspection this getter gives the property name barkodaeSLOG, because
     * decapitalizing lowers the first letter when the second is lowercase.
     */
    public short getBarkodaeSLOG() {
        return BarkodaeSLOG;
    }

    public void setBarkodaeSLOG(short barkodaeSLOG) {
        BarkodaeSLOG = barkodaeSLOG;
    }

    public double getCena1() {
        return Cena1;
    }

    public void setCena1(double cena1) {
        Cena1 = cena1;
    }

    public double getCena2() {
        return Cena2;
    }

    public void setCena2(double cena2) {
        Cena2 = cena2;
    }

    public double getCena3() {
        return Cena3;
    }

    public void setCena3(double cena3) {
        Cena3 = cena3;
    }

    public double getCena4() {
        return Cena4;
    }

    public void setCena4(double cena4) {
        Cena4 = cena4;
    }

    public DateTime getClanDatumVpisa() {
        return ClanDatumVpisa;
    }

    public void setClanDatumVpisa(DateTime clanDatumVpisa) {
        ClanDatumVpisa = clanDatumVpisa;
    }

    public DateTime getClanDo() {
        return ClanDo;
    }

    public void setClanDo(DateTime clanDo) {
        ClanDo = clanDo;
    }

    public String getClanaVpisal() {
        return ClanaVpisal;
    }

    public void setClanaVpisal(String clanaVpisal) {
        ClanaVpisal = clanaVpisal;
    }

    public String getClanskaStevilka() {
        return ClanskaStevilka;
    }

    public void setClanskaStevilka(String clanskaStevilka) {
        ClanskaStevilka = clanskaStevilka;
    }

    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String custom1) {
        Custom1 = custom1;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String custom2) {
        Custom2 = custom2;
    }

    public String getCustom3() {
        return Custom3;
    }

    public void setCustom3(String custom3) {
        Custom3 = custom3;
    }

    public String getCustom4() {
        return Custom4;
    }

    public void setCustom4(String custom4) {
        Custom4 = custom4;
    }

    public String getCustom5() {
        return Custom5;
    }

    public void setCustom5(String custom5) {
        Custom5 = custom5;
    }

    /**
     * Under java.beans decapitalization this getter gives the property name DDV unchanged, because
     * a name whose first two letters are uppercase is left as is.
     */
    public short getDDV() {
        return DDV;
    }

    /**
     * The parameter shadows the field of the same name, so this.DDV is what targets the field.
     */
    public void setDDV(short DDV) {
        this.DDV = DDV;
    }

    public DateTime getDatumKonca() {
        return DatumKonca;
    }

    public void setDatumKonca(DateTime datumKonca) {
        DatumKonca = datumKonca;
    }

    public DateTime getDatumNastopa() {
        return DatumNastopa;
    }

    public void setDatumNastopa(DateTime datumNastopa) {
        DatumNastopa = datumNastopa;
    }

    public DateTime getDatumRojstva() {
        return DatumRojstva;
    }

    public void setDatumRojstva(DateTime datumRojstva) {
        DatumRojstva = datumRojstva;
    }

    public String getDatumVnosa() {
        return DatumVnosa;
    }

    public void setDatumVnosa(String datumVnosa) {
        DatumVnosa = datumVnosa;
    }

    public String getDavcnaIzpostava() {
        return DavcnaIzpostava;
    }

    public void setDavcnaIzpostava(String davcnaIzpostava) {
        DavcnaIzpostava = davcnaIzpostava;
    }

    public String getDavcnaStevilka() {
        return DavcnaStevilka;
    }

    public void setDavcnaStevilka(String davcnaStevilka) {
        DavcnaStevilka = davcnaStevilka;
    }

    public BigDecimal getDelovnaDoba() {
        return DelovnaDoba;
    }

    public void setDelovnaDoba(BigDecimal delovnaDoba) {
        DelovnaDoba = delovnaDoba;
    }

    public String getDelovnoDovoljenjeST() {
        return DelovnoDovoljenjeST;
    }

    public void setDelovnoDovoljenjeST(String delovnoDovoljenjeST) {
        DelovnoDovoljenjeST = delovnoDovoljenjeST;
    }

    public String getDelovnoMesto() {
        return DelovnoMesto;
    }

    public void setDelovnoMesto(String delovnoMesto) {
        DelovnoMesto = delovnoMesto;
    }

    /**
     * This boolean getter uses the get prefix instead of is; java.beans introspection accepts
     * either form, so the read property is still found as detacirani.
     */
    public boolean getDetacirani() {
        return Detacirani;
    }

    public void setDetacirani(boolean detacirani) {
        Detacirani = detacirani;
    }

    public String getDirektorijPriloge() {
        return DirektorijPriloge;
    }

    public void setDirektorijPriloge(String direktorijPriloge) {
        DirektorijPriloge = direktorijPriloge;
    }

    public double getDodatek1() {
        return Dodatek1;
    }

    public void setDodatek1(double dodatek1) {
        Dodatek1 = dodatek1;
    }

    public double getDodatek2() {
        return Dodatek2;
    }

    public void setDodatek2(double dodatek2) {
        Dodatek2 = dodatek2;
    }

    public double getDodatek3() {
        return Dodatek3;
    }

    public void setDodatek3(double dodatek3) {
        Dodatek3 = dodatek3;
    }

    public double getDodatek4() {
        return Dodatek4;
    }

    public void setDodatek4(double dodatek4) {
        Dodatek4 = dodatek4;
    }

    public String getDodatno1() {
        return Dodatno1;
    }

    public void setDodatno1(String dodatno1) {
        Dodatno1 = dodatno1;
    }

    public String getDodatno2() {
        return Dodatno2;
    }

    public void setDodatno2(String dodatno2) {
        Dodatno2 = dodatno2;
    }

    public BigDecimal getDopust() {
        return Dopust;
    }

    public void setDopust(BigDecimal dopust) {
        Dopust = dopust;
    }

    public DateTime getDovoljenjeIzdanoDne() {
        return DovoljenjeIzdanoDne;
    }

    public void setDovoljenjeIzdanoDne(DateTime dovoljenjeIzdanoDne) {
        DovoljenjeIzdanoDne = dovoljenjeIzdanoDne;
    }

    public DateTime getDovoljenjeVeljaDO() {
        return DovoljenjeVeljaDO;
    }

    public void setDovoljenjeVeljaDO(DateTime dovoljenjeVeljaDO) {
        DovoljenjeVeljaDO = dovoljenjeVeljaDO;
    }

    public DateTime getDovoljenjeVeljaOD() {
        return DovoljenjeVeljaOD;
    }

    public void setDovoljenjeVeljaOD(DateTime dovoljenjeVeljaOD) {
        DovoljenjeVeljaOD = dovoljenjeVeljaOD;
    }

    public short getDrugiDelodajalec() {
        return DrugiDelodajalec;
    }

    public void setDrugiDelodajalec(short drugiDelodajalec) {
        DrugiDelodajalec = drugiDelodajalec;
    }

    public String getDrzava() {
        return Drzava;
    }

    public void setDrzava(String drzava) {
        Drzava = drzava;
    }

    public String getDrzavaDetasirani() {
        return DrzavaDetasirani;
    }

    public void setDrzavaDetasirani(String drzavaDetasirani) {
        DrzavaDetasirani = drzavaDetasirani;
    }

    public String getDrzavaRezidenstva() {
        return DrzavaRezidenstva;
    }

    public void setDrzavaRezidenstva(String drzavaRezidenstva) {
        DrzavaRezidenstva = drzavaRezidenstva;
    }

    public String getDrzavljanstvo() {
        return Drzavljanstvo;
    }

    public void setDrzavljanstvo(String drzavljanstvo) {
        Drzavljanstvo = drzavljanstvo;
    }

    public short getDvigniCenoZaRabat() {
        return DvigniCenoZaRabat;
    }

    public void setDvigniCenoZaRabat(short dvigniCenoZaRabat) {
        DvigniCenoZaRabat = dvigniCenoZaRabat;
    }

    public String getEMSO() {
        return EMSO;
    }

    /**
     * The parameter reuses the field name EMSO, so this. is what makes the assignment reach the
     * field.
     */
    public void setEMSO(String EMSO) {
        this.EMSO = EMSO;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getGLNKoda() {
        return GLNKoda;
    }

    public void setGLNKoda(String GLNKoda) {
        this.GLNKoda = GLNKoda;
    }

    /**
     * java.beans decapitalization turns H_ST into the property name h_ST, because the second
     * character is not an uppercase letter.
     */
    public String getH_ST() {
        return H_ST;
    }

    public void setH_ST(String h_ST) {
        H_ST = h_ST;
    }

    public String getHitraOpomba() {
        return HitraOpomba;
    }

    public void setHitraOpomba(String hitraOpomba) {
        HitraOpomba = hitraOpomba;
    }

    public short getHotelir() {
        return Hotelir;
    }

    public void setHotelir(short hotelir) {
        Hotelir = hotelir;
    }

    public String getIDStevilka() {
        return IDStevilka;
    }

    public void setIDStevilka(String IDStevilka) {
        this.IDStevilka = IDStevilka;
    }

    /**
     * With its first two letters uppercase, IME keeps its case as a java.beans property name; a
     * tool looking for a property called ime would not match it.
     */
    public String getIME() {
        return IME;
    }

    /**
     * The parameter shares the field's name, so this.IME is needed to write the field.
     */
    public void setIME(String IME) {
        this.IME = IME;
    }

    public boolean getInternetDa() {
        return InternetDa;
    }

    public void setInternetDa(boolean internetDa) {
        InternetDa = internetDa;
    }

    public boolean getInvalid() {
        return Invalid;
    }

    public void setInvalid(boolean invalid) {
        Invalid = invalid;
    }

    public short getInvalidNadKvoto() {
        return InvalidNadKvoto;
    }

    public void setInvalidNadKvoto(short invalidNadKvoto) {
        InvalidNadKvoto = invalidNadKvoto;
    }

    public BigDecimal getIzkorisceniDopust() {
        return IzkorisceniDopust;
    }

    public void setIzkorisceniDopust(BigDecimal izkorisceniDopust) {
        IzkorisceniDopust = izkorisceniDopust;
    }

    public short getJeKontakt() {
        return JeKontakt;
    }

    public void setJeKontakt(short jeKontakt) {
        JeKontakt = jeKontakt;
    }

    public String getKomentar1() {
        return Komentar1;
    }

    public void setKomentar1(String komentar1) {
        Komentar1 = komentar1;
    }

    public String getKomentar2() {
        return Komentar2;
    }

    public void setKomentar2(String komentar2) {
        Komentar2 = komentar2;
    }

    public String getKomentarPopusta() {
        return KomentarPopusta;
    }

    public void setKomentarPopusta(String komentarPopusta) {
        KomentarPopusta = komentarPopusta;
    }

    public String getKomentarZnizanjaTakse() {
        return KomentarZnizanjaTakse;
    }

    public void setKomentarZnizanjaTakse(String komentarZnizanjaTakse) {
        KomentarZnizanjaTakse = komentarZnizanjaTakse;
    }

    public String getKomercialist() {
        return Komercialist;
    }

    public void setKomercialist(String komercialist) {
        Komercialist = komercialist;
    }

    public BigDecimal getKonkurencnaKlavzula() {
        return KonkurencnaKlavzula;
    }

    public void setKonkurencnaKlavzula(BigDecimal konkurencnaKlavzula) {
        KonkurencnaKlavzula = konkurencnaKlavzula;
    }

    public short getKonsignatar() {
        return Konsignatar;
    }

    public void setKonsignatar(short konsignatar) {
        Konsignatar = konsignatar;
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

    public String getKrajRojstva() {
        return KrajRojstva;
    }

    public void setKrajRojstva(String krajRojstva) {
        KrajRojstva = krajRojstva;
    }

    public String getKrajZacasnegaBivalisca() {
        return KrajZacasnegaBivalisca;
    }

    public void setKrajZacasnegaBivalisca(String krajZacasnegaBivalisca) {
        KrajZacasnegaBivalisca = krajZacasnegaBivalisca;
    }

    public String getLetnaNarocilnica() {
        return LetnaNarocilnica;
    }

    public void setLetnaNarocilnica(String letnaNarocilnica) {
        LetnaNarocilnica = letnaNarocilnica;
    }

    public short getMamicaDo3Leta() {
        return MamicaDo3Leta;
    }

    public void setMamicaDo3Leta(short mamicaDo3Leta) {
        MamicaDo3Leta = mamicaDo3Leta;
    }

    public String getMaticnaStevilka() {
        return MaticnaStevilka;
    }

    public void setMaticnaStevilka(String maticnaStevilka) {
        MaticnaStevilka = maticnaStevilka;
    }

    public String getMesto() {
        return Mesto;
    }

    public void setMesto(String mesto) {
        Mesto = mesto;
    }

    public short getMladiDo30() {
        return MladiDo30;
    }

    public void setMladiDo30(short mladiDo30) {
        MladiDo30 = mladiDo30;
    }

    public short getNacinProdaje() {
        return NacinProdaje;
    }

    public void setNacinProdaje(short nacinProdaje) {
        NacinProdaje = nacinProdaje;
    }

    public String getNaziv() {
        return Naziv;
    }

    public void setNaziv(String naziv) {
        Naziv = naziv;
    }

    public short getNeUporabljaj() {
        return NeUporabljaj;
    }

    public void setNeUporabljaj(short neUporabljaj) {
        NeUporabljaj = neUporabljaj;
    }

    public short getNeUpostevajZaIOP() {
        return NeUpostevajZaIOP;
    }

    public void setNeUpostevajZaIOP(short neUpostevajZaIOP) {
        NeUpostevajZaIOP = neUpostevajZaIOP;
    }

    public boolean getNerezident() {
        return Nerezident;
    }

    public void setNerezident(boolean nerezident) {
        Nerezident = nerezident;
    }

    public short getNoceUPenzijo() {
        return NoceUPenzijo;
    }

    public void setNoceUPenzijo(short noceUPenzijo) {
        NoceUPenzijo = noceUPenzijo;
    }

    public String getOZNAKA() {
        return OZNAKA;
    }

    /**
     * Shadowing again: without this., the parameter named OZNAKA would only be assigned to itself.
     */
    public void setOZNAKA(String OZNAKA) {
        this.OZNAKA = OZNAKA;
    }

    public String getObcinaBivanja() {
        return ObcinaBivanja;
    }

    public void setObcinaBivanja(String obcinaBivanja) {
        ObcinaBivanja = obcinaBivanja;
    }

    public String getObrazec() {
        return Obrazec;
    }

    public void setObrazec(String obrazec) {
        Obrazec = obrazec;
    }

    public DateTime getOdjavljenIzZZZS() {
        return OdjavljenIzZZZS;
    }

    public void setOdjavljenIzZZZS(DateTime odjavljenIzZZZS) {
        OdjavljenIzZZZS = odjavljenIzZZZS;
    }

    public String getOdprtPri() {
        return OdprtPri;
    }

    public void setOdprtPri(String odprtPri) {
        OdprtPri = odprtPri;
    }

    public double getOmejitevNeplacano() {
        return OmejitevNeplacano;
    }

    public void setOmejitevNeplacano(double omejitevNeplacano) {
        OmejitevNeplacano = omejitevNeplacano;
    }

    public double getOmejitevZapadlo() {
        return OmejitevZapadlo;
    }

    public void setOmejitevZapadlo(double omejitevZapadlo) {
        OmejitevZapadlo = omejitevZapadlo;
    }

    public short getOmogociPlaciloZDobavnico() {
        return OmogociPlaciloZDobavnico;
    }

    public void setOmogociPlaciloZDobavnico(short omogociPlaciloZDobavnico) {
        OmogociPlaciloZDobavnico = omogociPlaciloZDobavnico;
    }

    public String getOpombe() {
        return Opombe;
    }

    public void setOpombe(String opombe) {
        Opombe = opombe;
    }

    public String getOpozoriUporabnik() {
        return OpozoriUporabnik;
    }

    public void setOpozoriUporabnik(String opozoriUporabnik) {
        OpozoriUporabnik = opozoriUporabnik;
    }

    public short getOpozoriZapadlo() {
        return OpozoriZapadlo;
    }

    public void setOpozoriZapadlo(short opozoriZapadlo) {
        OpozoriZapadlo = opozoriZapadlo;
    }

    public String getOpozoriloZaRacun() {
        return OpozoriloZaRacun;
    }

    public void setOpozoriloZaRacun(String opozoriloZaRacun) {
        OpozoriloZaRacun = opozoriloZaRacun;
    }

    public String getOsebnaIzkaznica() {
        return OsebnaIzkaznica;
    }

    public void setOsebnaIzkaznica(String osebnaIzkaznica) {
        OsebnaIzkaznica = osebnaIzkaznica;
    }

    public double getOtroci() {
        return Otroci;
    }

    public void setOtroci(double otroci) {
        Otroci = otroci;
    }

    public String getPE() {
        return PE;
    }

    /**
     * A two-letter uppercase name such as PE keeps its case under java.beans rules, so the
     * property is PE, not pE.
     */
    public void setPE(String PE) {
        this.PE = PE;
    }

    public String getPRIIMEK() {
        return PRIIMEK;
    }

    /**
     * The parameter shares the field's name, so this. is required here.
     */
    public void setPRIIMEK(String PRIIMEK) {
        this.PRIIMEK = PRIIMEK;
    }

    public String getPartner() {
        return Partner;
    }

    public void setPartner(String partner) {
        Partner = partner;
    }

    public String getPartner1() {
        return Partner1;
    }

    public void setPartner1(String partner1) {
        Partner1 = partner1;
    }

    public short getPlacilniRok() {
        return PlacilniRok;
    }

    public void setPlacilniRok(short placilniRok) {
        PlacilniRok = placilniRok;
    }

    public short getPlacilniRokNaOdpremo() {
        return PlacilniRokNaOdpremo;
    }

    public void setPlacilniRokNaOdpremo(short placilniRokNaOdpremo) {
        PlacilniRokNaOdpremo = placilniRokNaOdpremo;
    }

    public String getPogodba() {
        return Pogodba;
    }

    public void setPogodba(String pogodba) {
        Pogodba = pogodba;
    }

    public short getPogodbaOPoslovodenju() {
        return PogodbaOPoslovodenju;
    }

    public void setPogodbaOPoslovodenju(short pogodbaOPoslovodenju) {
        PogodbaOPoslovodenju = pogodbaOPoslovodenju;
    }

    public short getPogodbaOPoslovodenju2014_18Clen() {
        return PogodbaOPoslovodenju2014_18Clen;
    }

    /**
     * The setter takes a short like its neighbours; a literal such as 1 fits without a cast, but
     * an int variable does not.
     */
    public void setPogodbaOPoslovodenju2014_18Clen(short pogodbaOPoslovodenju2014_18Clen) {
        PogodbaOPoslovodenju2014_18Clen = pogodbaOPoslovodenju2014_18Clen;
    }

    public String getPoklic() {
        return Poklic;
    }

    public void setPoklic(String poklic) {
        Poklic = poklic;
    }

    public short getPopust() {
        return Popust;
    }

    public void setPopust(short popust) {
        Popust = popust;
    }

    public String getPosta() {
        return Posta;
    }

    public void setPosta(String posta) {
        Posta = posta;
    }

    public String getPostaZacasnegaBivalisca() {
        return PostaZacasnegaBivalisca;
    }

    public void setPostaZacasnegaBivalisca(String postaZacasnegaBivalisca) {
        PostaZacasnegaBivalisca = postaZacasnegaBivalisca;
    }

    public String getPotniList() {
        return PotniList;
    }

    public void setPotniList(String potniList) {
        PotniList = potniList;
    }

    public DateTime getPotniListDatum() {
        return PotniListDatum;
    }

    public void setPotniListDatum(DateTime potniListDatum) {
        PotniListDatum = potniListDatum;
    }

    public DateTime getPotniListDo() {
        return PotniListDo;
    }

    public void setPotniListDo(DateTime potniListDo) {
        PotniListDo = potniListDo;
    }

    public DateTime getPotniListOd() {
        return PotniListOd;
    }

    public void setPotniListOd(DateTime potniListOd) {
        PotniListOd = potniListOd;
    }

    /**
     * Any double is stored as given, with no clamping; for example, 150.0 or -5.0 reads back
     * unchanged.
     */
    public double getPovecanaDobaProcent() {
        return PovecanaDobaProcent;
    }

    public void setPovecanaDobaProcent(double povecanaDobaProcent) {
        PovecanaDobaProcent = povecanaDobaProcent;
    }

    public boolean getPovecanaSplosnaOlajsava() {
        return PovecanaSplosnaOlajsava;
    }

    public void setPovecanaSplosnaOlajsava(boolean povecanaSplosnaOlajsava) {
        PovecanaSplosnaOlajsava = povecanaSplosnaOlajsava;
    }

    public String getPravniStatus() {
        return PravniStatus;
    }

    public void setPravniStatus(String pravniStatus) {
        PravniStatus = pravniStatus;
    }

    /**
     * This getter returns the primitive byte directly, so callers working in int see a value
     * already converted to a signed number, such as -56 for a stored (byte) 200.
     */
    public byte getPrenesenoIzPOSa() {
        return PrenesenoIzPOSa;
    }

    public void setPrenesenoIzPOSa(byte prenesenoIzPOSa) {
        PrenesenoIzPOSa = prenesenoIzPOSa;
    }

    public BigDecimal getPreostaliDopust() {
        return PreostaliDopust;
    }

    public void setPreostaliDopust(BigDecimal preostaliDopust) {
        PreostaliDopust = preostaliDopust;
    }

    public DateTime getPrijavljenNaZZZS() {
        return PrijavljenNaZZZS;
    }

    public void setPrijavljenNaZZZS(DateTime prijavljenNaZZZS) {
        PrijavljenNaZZZS = prijavljenNaZZZS;
    }

    public double getRabatGeneralno() {
        return RabatGeneralno;
    }

    public void setRabatGeneralno(double rabatGeneralno) {
        RabatGeneralno = rabatGeneralno;
    }

    /**
     * RabatnaSkupina is an int while most code-like fields are shorts, so it accepts values above
     * 32767 that the short fields cannot hold.
     */
    public int getRabatnaSkupina() {
        return RabatnaSkupina;
    }

    public void setRabatnaSkupina(int rabatnaSkupina) {
        RabatnaSkupina = rabatnaSkupina;
    }

    public int getRecNo() {
        return RecNo;
    }

    /**
     * No sequencing or duplicate check happens here; two instances can be given the same RecNo.
     */
    public void setRecNo(int recNo) {
        RecNo = recNo;
    }

    public DateTime getRojen() {
        return Rojen;
    }

    public void setRojen(DateTime rojen) {
        Rojen = rojen;
    }

    public String getRojenVKraju() {
        return RojenVKraju;
    }

    public void setRojenVKraju(String rojenVKraju) {
        RojenVKraju = rojenVKraju;
    }

    public String getSKIS() {
        return SKIS;
    }

    /**
     * The parameter is named exactly like the field, so this.SKIS is what stores the value.
     */
    public void setSKIS(String SKIS) {
        this.SKIS = SKIS;
    }

    public short getSP1LetoOprostitev30() {
        return SP1LetoOprostitev30;
    }

    /**
     * SP1LetoOprostitev30, SP1LetoOprostitev50 and SP1OdMinimalne2014 each have their own setter;
     * setting one does not clear or adjust the others.
     */
    public void setSP1LetoOprostitev30(short SP1LetoOprostitev30) {
        this.SP1LetoOprostitev30 = SP1LetoOprostitev30;
    }

    public short getSP1LetoOprostitev50() {
        return SP1LetoOprostitev50;
    }

    public void setSP1LetoOprostitev50(short SP1LetoOprostitev50) {
        this.SP1LetoOprostitev50 = SP1LetoOprostitev50;
    }

    public short getSP1OdMinimalne2014() {
        return SP1OdMinimalne2014;
    }

    public void setSP1OdMinimalne2014(short SP1OdMinimalne2014) {
        this.SP1OdMinimalne2014 = SP1OdMinimalne2014;
    }

    public String getSifra() {
        return Sifra;
    }

    public void setSifra(String sifra) {
        Sifra = sifra;
    }

    public String getSifraDrzave() {
        return SifraDrzave;
    }

    public void setSifraDrzave(String sifraDrzave) {
        SifraDrzave = sifraDrzave;
    }

    public String getSifraDrzaveNaslova() {
        return SifraDrzaveNaslova;
    }

    public void setSifraDrzaveNaslova(String sifraDrzaveNaslova) {
        SifraDrzaveNaslova = sifraDrzaveNaslova;
    }

    public String getSifraPojavnegaStatusa() {
        return SifraPojavnegaStatusa;
    }

    public void setSifraPojavnegaStatusa(String sifraPojavnegaStatusa) {
        SifraPojavnegaStatusa = sifraPojavnegaStatusa;
    }

    public String getSklic() {
        return Sklic;
    }

    public void setSklic(String sklic) {
        Sklic = sklic;
    }

    public String getSkupina() {
        return Skupina;
    }

    public void setSkupina(String skupina) {
        Skupina = skupina;
    }

    public short getSpol() {
        return Spol;
    }

    public void setSpol(short spol) {
        Spol = spol;
    }

    /**
     * Sprememba is an ordinary stored boolean; no setter in this class turns it on when another
     * field changes, so it reflects only explicit calls to setSprememba.
     */
    public boolean getSprememba() {
        return Sprememba;
    }

    public void setSprememba(boolean sprememba) {
        Sprememba = sprememba;
    }

    public BigDecimal getStalnost() {
        return Stalnost;
    }

    public void setStalnost(BigDecimal stalnost) {
        Stalnost = stalnost;
    }

    public BigDecimal getStalnostTrenutno() {
        return StalnostTrenutno;
    }

    public void setStalnostTrenutno(BigDecimal stalnostTrenutno) {
        StalnostTrenutno = stalnostTrenutno;
    }

    public String getStevilkaOsebnegaDokumenta() {
        return StevilkaOsebnegaDokumenta;
    }

    public void setStevilkaOsebnegaDokumenta(String stevilkaOsebnegaDokumenta) {
        StevilkaOsebnegaDokumenta = stevilkaOsebnegaDokumenta;
    }

    /**
     * StevilkaRacuna is a short, unlike the text-typed fields near it, so values above 32767 would
     * wrap if cast in.
     */
    public short getStevilkaRacuna() {
        return StevilkaRacuna;
    }

    public void setStevilkaRacuna(short stevilkaRacuna) {
        StevilkaRacuna = stevilkaRacuna;
    }

    public double getStimulac() {
        return Stimulac;
    }

    public void setStimulac(double stimulac) {
        Stimulac = stimulac;
    }

    public String getStopnjaIzobrazbe() {
        return StopnjaIzobrazbe;
    }

    public void setStopnjaIzobrazbe(String stopnjaIzobrazbe) {
        StopnjaIzobrazbe = stopnjaIzobrazbe;
    }

    public BigDecimal getSuperRabat() {
        return SuperRabat;
    }

    public void setSuperRabat(BigDecimal superRabat) {
        SuperRabat = superRabat;
    }

    /**
     * Returns the same UUID instance that was stored, or, on a fresh instance, the one created at
     * construction.
     */
    public UUID getSyncId() {
        return SyncId;
    }

    /**
     * Accepts null. After setSyncId(null), getSyncId returns null even though a fresh instance
     * never does.
     */
    public void setSyncId(UUID syncId) {
        SyncId = syncId;
    }

    public String getTKDIS() {
        return TKDIS;
    }

    /**
     * Shadowing makes this. necessary; the parameter TKDIS would otherwise hide the field.
     */
    public void setTKDIS(String TKDIS) {
        this.TKDIS = TKDIS;
    }

    public String getTelefon() {
        return Telefon;
    }

    public void setTelefon(String telefon) {
        Telefon = telefon;
    }

    public String getTelefon2() {
        return Telefon2;
    }

    public void setTelefon2(String telefon2) {
        Telefon2 = telefon2;
    }

    public double getTempCena1() {
        return TempCena1;
    }

    public void setTempCena1(double tempCena1) {
        TempCena1 = tempCena1;
    }

    public double getTempCena2() {
        return TempCena2;
    }

    public void setTempCena2(double tempCena2) {
        TempCena2 = tempCena2;
    }

    public double getTempCena3() {
        return TempCena3;
    }

    public void setTempCena3(double tempCena3) {
        TempCena3 = tempCena3;
    }

    public short getTezavnostDela() {
        return TezavnostDela;
    }

    public void setTezavnostDela(short tezavnostDela) {
        TezavnostDela = tezavnostDela;
    }

    public String getUlica() {
        return Ulica;
    }

    public void setUlica(String ulica) {
        Ulica = ulica;
    }

    /**
     * With its first two letters uppercase, VIzvrsbi keeps its exact case as a java.beans property
     * name.
     */
    public short getVIzvrsbi() {
        return VIzvrsbi;
    }

    public void setVIzvrsbi(short VIzvrsbi) {
        this.VIzvrsbi = VIzvrsbi;
    }

    public DateTime getVIzvrsbiOd() {
        return VIzvrsbiOd;
    }

    /**
     * VIzvrsbiOd is a DateTime stored independently of the short VIzvrsbi; setting one does not
     * affect the other.
     */
    public void setVIzvrsbiOd(DateTime VIzvrsbiOd) {
        this.VIzvrsbiOd = VIzvrsbiOd;
    }

    public DateTime getVarnostPriDelu() {
        return VarnostPriDelu;
    }

    public void setVarnostPriDelu(DateTime varnostPriDelu) {
        VarnostPriDelu = varnostPriDelu;
    }

    public String getVarnostPriDeluST() {
        return VarnostPriDeluST;
    }

    public void setVarnostPriDeluST(String varnostPriDeluST) {
        VarnostPriDeluST = varnostPriDeluST;
    }

    public DateTime getVarnostPriDeluVeljaDO() {
        return VarnostPriDeluVeljaDO;
    }

    public void setVarnostPriDeluVeljaDO(DateTime varnostPriDeluVeljaDO) {
        VarnostPriDeluVeljaDO = varnostPriDeluVeljaDO;
    }

    public DateTime getVarnostPriDeluVeljaOD() {
        return VarnostPriDeluVeljaOD;
    }

    public void setVarnostPriDeluVeljaOD(DateTime varnostPriDeluVeljaOD) {
        VarnostPriDeluVeljaOD = varnostPriDeluVeljaOD;
    }

    public String getViza() {
        return Viza;
    }

    public void setViza(String viza) {
        Viza = viza;
    }

    public DateTime getVizaDO() {
        return VizaDO;
    }

    public void setVizaDO(DateTime vizaDO) {
        VizaDO = vizaDO;
    }

    public DateTime getVizaDatum() {
        return VizaDatum;
    }

    public void setVizaDatum(DateTime vizaDatum) {
        VizaDatum = vizaDatum;
    }

    public DateTime getVizaOD() {
        return VizaOD;
    }

    public void setVizaOD(DateTime vizaOD) {
        VizaOD = vizaOD;
    }

    public String getVnasalec() {
        return Vnasalec;
    }

    public void setVnasalec(String vnasalec) {
        Vnasalec = vnasalec;
    }

    /**
     * Returns the primitive byte, which starts at 0 and changes only through setVnesenoNaPOSu.
     */
    public byte getVnesenoNaPOSu() {
        return VnesenoNaPOSu;
    }

    public void setVnesenoNaPOSu(byte vnesenoNaPOSu) {
        VnesenoNaPOSu = vnesenoNaPOSu;
    }

    public String getVrsta() {
        return Vrsta;
    }

    public void setVrsta(String vrsta) {
        Vrsta = vrsta;
    }

    public String getVrstaHonorarja() {
        return VrstaHonorarja;
    }

    public void setVrstaHonorarja(String vrstaHonorarja) {
        VrstaHonorarja = vrstaHonorarja;
    }

    public short getVrstaIzplacila() {
        return VrstaIzplacila;
    }

    public void setVrstaIzplacila(short vrstaIzplacila) {
        VrstaIzplacila = vrstaIzplacila;
    }

    public String getVrstaNaslova() {
        return VrstaNaslova;
    }

    public void setVrstaNaslova(String vrstaNaslova) {
        VrstaNaslova = vrstaNaslova;
    }

    public short getVrstaOsebe() {
        return VrstaOsebe;
    }

    public void setVrstaOsebe(short vrstaOsebe) {
        VrstaOsebe = vrstaOsebe;
    }

    public String getVrstaOsebnegaDokumenta() {
        return VrstaOsebnegaDokumenta;
    }

    public void setVrstaOsebnegaDokumenta(String vrstaOsebnegaDokumenta) {
        VrstaOsebnegaDokumenta = vrstaOsebnegaDokumenta;
    }

    public String getVrstaPoslaZBS() {
        return VrstaPoslaZBS;
    }

    /**
     * The parameter is capitalized exactly like the field, so this.VrstaPoslaZBS is the only way
     * the assignment reaches the field.
     */
    public void setVrstaPoslaZBS(String VrstaPoslaZBS) {
        this.VrstaPoslaZBS = VrstaPoslaZBS;
    }

    public String getVrstaUre() {
        return VrstaUre;
    }

    public void setVrstaUre(String vrstaUre) {
        VrstaUre = vrstaUre;
    }

    public String getVrstaZaposlitve() {
        return VrstaZaposlitve;
    }

    public void setVrstaZaposlitve(String vrstaZaposlitve) {
        VrstaZaposlitve = vrstaZaposlitve;
    }

    /**
     * VzdrzevaniOdrasli is a short count-like field that accepts negative values without
     * complaint.
     */
    public short getVzdrzevaniOdrasli() {
        return VzdrzevaniOdrasli;
    }

    public void setVzdrzevaniOdrasli(short vzdrzevaniOdrasli) {
        VzdrzevaniOdrasli = vzdrzevaniOdrasli;
    }

    public String getYearCode() {
        return YearCode;
    }

    public void setYearCode(String yearCode) {
        YearCode = yearCode;
    }

    public String getZacasnoBivalisce() {
        return ZacasnoBivalisce;
    }

    public void setZacasnoBivalisce(String zacasnoBivalisce) {
        ZacasnoBivalisce = zacasnoBivalisce;
    }

    public short getZaposlen() {
        return Zaposlen;
    }

    public void setZaposlen(short zaposlen) {
        Zaposlen = zaposlen;
    }

    public DateTime getZdravstveniPregled() {
        return ZdravstveniPregled;
    }

    public void setZdravstveniPregled(DateTime zdravstveniPregled) {
        ZdravstveniPregled = zdravstveniPregled;
    }

    public String getZdravstveniPregledST() {
        return ZdravstveniPregledST;
    }

    public void setZdravstveniPregledST(String zdravstveniPregledST) {
        ZdravstveniPregledST = zdravstveniPregledST;
    }

    /**
     * No check keeps ZdravstveniPregledVeljaOD before ZdravstveniPregledVeljaDO; each is stored as
     * given, in any order or as null.
     */
    public DateTime getZdravstveniPregledVeljaDO() {
        return ZdravstveniPregledVeljaDO;
    }

    public void setZdravstveniPregledVeljaDO(DateTime zdravstveniPregledVeljaDO) {
        ZdravstveniPregledVeljaDO = zdravstveniPregledVeljaDO;
    }

    public DateTime getZdravstveniPregledVeljaOD() {
        return ZdravstveniPregledVeljaOD;
    }

    public void setZdravstveniPregledVeljaOD(DateTime zdravstveniPregledVeljaOD) {
        ZdravstveniPregledVeljaOD = zdravstveniPregledVeljaOD;
    }

    public String getZiro_Racun() {
        return Ziro_Racun;
    }

    public void setZiro_Racun(String ziro_Racun) {
        Ziro_Racun = ziro_Racun;
    }

    public String getZiro_Racun1() {
        return Ziro_Racun1;
    }

    public void setZiro_Racun1(String ziro_Racun1) {
        Ziro_Racun1 = ziro_Racun1;
    }

    public String getZiro_Racun2() {
        return Ziro_Racun2;
    }

    public void setZiro_Racun2(String ziro_Racun2) {
        Ziro_Racun2 = ziro_Racun2;
    }

    public short getZnizanjeTakse() {
        return ZnizanjeTakse;
    }

    public void setZnizanjeTakse(short znizanjeTakse) {
        ZnizanjeTakse = znizanjeTakse;
    }

    /**
     * Because the name after get starts with a lowercase e, java.beans introspection derives the
     * property name eSLOG.
     */
    public short geteSLOG() {
        return eSLOG;
    }

    /**
     * The parameter shadows the field eSLOG, so this. is needed for the write.
     */
    public void seteSLOG(short eSLOG) {
        this.eSLOG = eSLOG;
    }

    @Override
    public String toString() {
        // Returns the Partner field as is, so an instance with Partner unset yields null here, and
        // string concatenation then renders it as the text "null". No other field appears in the
        // result.
        return Partner;
    }
}
