/*
 * Holds one record as a plain mutable bean: every field has a default, a getter that returns it
 * and a setter that overwrites it with no check, conversion or side effect. Callers create it with
 * the no-argument constructor and fill it field by field in any order. Dates use immutable Joda
 * DateTime objects, shorts start at zero and text fields start as null. The only logic is
 * toString, which yields the Display text when it is non-empty and otherwise the VrstaPrijave
 * value.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Has no equals or hashCode override, so two instances holding the same values are still unequal
 * and are kept apart in hash-based collections.
 */
public class SCRMDelovniCas{
	
	/**
	 * Date fields hold Joda DateTime references and stay null until a setter supplies one; nothing
	 * here fills them from the current time.
	 */
	private DateTime AttDatum = null;
	private	String AttGuid = null;
	private	String AttMail = null;
	private	DateTime DatumIzvrsitve = null;
	private	DateTime DatumNarocila = null;
	private	DateTime DatumOdjava = null;
	private	DateTime DatumPrijava = null;
	/**
	 * Unlike the other date fields this one is a String, stored exactly as given with no parsing
	 * or format check.
	 */
	private	String DatumVnosa = null;
	/**
	 * The short fields default to 0 and their setters accept any short, including negative values,
	 * so whatever 0 versus other values means is enforced by callers, not here.
	 */
	private	short Deleted = 0;
	private	short Finance = 0;
	private	String ImeIzvrsil = null;
	private	String ImeUporabnika = null;
	private	short IzlociIzToDo = 0;
	private	short IzlociIzToDoIzvajalca = 0;
	private	String Izvedba = null;
	private	String IzvedbaArtikel = null;
	private	short IzvedbaLicencaPrilozena = 0;
	private	String IzvedbaOznakaLeta = null;
	private	String IzvedbaPartner = null;
	private	String IzvedbaPotDoBaz = null;
	private	short IzvedbaPrilozenaSlika = 0;
	private	String Izvrsil = null;
	private	String Komentar = null;
	private	String NacinIzvrsitve = null;
	private	String NacinKontakta = null;
	private	String Obdelava = null;
	private	short Ocena1 = 0;
	private	short Ocena2 = 0;
	private	short Ocena3 = 0;
	private	String Oddelek = null;
	private	String Odgovor = null;
	private	String Odobril = null;
	private	String OpisNapake = null;
	private	short OznakaNajave = 0;
	private	short PosebnaPozornost = 0;
	private	String Program = null;
	private	String Projekt = null;
	/**
	 * Both record numbers are plain ints starting at 0; no code here keeps them unique or ties one
	 * to the other.
	 */
	private	int RecNo = 0;
	private	int RecNoLokalno = 0;
	private	DateTime RokIzdelave = null;
	private	short SpremembaLokalno = 0;
	private	String Stranka = null;
	/**
	 * Starts as a UUID whose two halves are zero rather than null, so getSyncId returns a non-null
	 * value until setSyncId is called with null.
	 */
	private	UUID SyncId = new UUID(0L, 0L);
	private	String Uporabnik = null;
	/**
	 * The only byte field; a caller holding an int must cast, which keeps only the low eight bits,
	 * so 300 becomes 44.
	 */
	private	byte Used = 0;
	private	String VerzijaBug = null;
	private	String VerzijaReseno = null;
	private	String Vnasalec = null;
	private	short VnosOdjava = 0;
	private	short VnosPrijava = 0;
	private	String VrstaOdjave = null;
	private	String VrstaPrijave = null;
	private	short VrstaZapisa = 0;
	private	String YearCode = null;

	/**
	 * Starts as an empty string, not null, because toString calls isEmpty on it; setting it to
	 * null makes toString throw NullPointerException.
	 */
	private String Display = "";
		
	/**
	 * Leaves every field at its declared default; there is no constructor taking values, so the
	 * setters are the only way to fill the record.
	 */
	public SCRMDelovniCas()
	{	
	}

	/**
	 * Returns the stored reference itself; Joda DateTime is immutable, so a caller cannot change
	 * this record through the returned value.
	 */
	public DateTime getAttDatum() {
	 	return AttDatum;
	}
	 	 	
	public void setAttDatum(DateTime value) {
		this.AttDatum = value;
	}
	public String getAttGuid() {
	 	return AttGuid;
	}
	 	 	
	public void setAttGuid(String value) {
		this.AttGuid = value;
	}
	public String getAttMail() {
	 	return AttMail;
	}
	 	 	
	public void setAttMail(String value) {
		this.AttMail = value;
	}
	public DateTime getDatumIzvrsitve() {
	 	return DatumIzvrsitve;
	}
	 	 	
	public void setDatumIzvrsitve(DateTime value) {
		this.DatumIzvrsitve = value;
	}
	public DateTime getDatumNarocila() {
	 	return DatumNarocila;
	}
	 	 	
	public void setDatumNarocila(DateTime value) {
		this.DatumNarocila = value;
	}
	public DateTime getDatumOdjava() {
	 	return DatumOdjava;
	}
	 	 	
	public void setDatumOdjava(DateTime value) {
		this.DatumOdjava = value;
	}
	public DateTime getDatumPrijava() {
	 	return DatumPrijava;
	}
	 	 	
	public void setDatumPrijava(DateTime value) {
		this.DatumPrijava = value;
	}
	public String getDatumVnosa() {
	 	return DatumVnosa;
	}
	 	 	
	public void setDatumVnosa(String value) {
		this.DatumVnosa = value;
	}
	public short getDeleted() {
	 	return Deleted;
	}
	 	 	
	public void setDeleted(short value) {
		this.Deleted = value;
	}
	public short getFinance() {
	 	return Finance;
	}
	 	 	
	public void setFinance(short value) {
		this.Finance = value;
	}
	public String getImeIzvrsil() {
	 	return ImeIzvrsil;
	}
	 	 	
	public void setImeIzvrsil(String value) {
		this.ImeIzvrsil = value;
	}
	public String getImeUporabnika() {
	 	return ImeUporabnika;
	}
	 	 	
	public void setImeUporabnika(String value) {
		this.ImeUporabnika = value;
	}
	public short getIzlociIzToDo() {
	 	return IzlociIzToDo;
	}
	 	 	
	public void setIzlociIzToDo(short value) {
		this.IzlociIzToDo = value;
	}
	public short getIzlociIzToDoIzvajalca() {
	 	return IzlociIzToDoIzvajalca;
	}
	 	 	
	public void setIzlociIzToDoIzvajalca(short value) {
		this.IzlociIzToDoIzvajalca = value;
	}
	public String getIzvedba() {
	 	return Izvedba;
	}
	 	 	
	public void setIzvedba(String value) {
		this.Izvedba = value;
	}
	public String getIzvedbaArtikel() {
	 	return IzvedbaArtikel;
	}
	 	 	
	public void setIzvedbaArtikel(String value) {
		this.IzvedbaArtikel = value;
	}
	public short getIzvedbaLicencaPrilozena() {
	 	return IzvedbaLicencaPrilozena;
	}
	 	 	
	public void setIzvedbaLicencaPrilozena(short value) {
		this.IzvedbaLicencaPrilozena = value;
	}
	public String getIzvedbaOznakaLeta() {
	 	return IzvedbaOznakaLeta;
	}
	 	 	
	public void setIzvedbaOznakaLeta(String value) {
		this.IzvedbaOznakaLeta = value;
	}
	public String getIzvedbaPartner() {
	 	return IzvedbaPartner;
	}
	 	 	
	public void setIzvedbaPartner(String value) {
		this.IzvedbaPartner = value;
	}
	public String getIzvedbaPotDoBaz() {
	 	return IzvedbaPotDoBaz;
	}
	 	 	
	public void setIzvedbaPotDoBaz(String value) {
		this.IzvedbaPotDoBaz = value;
	}
	public short getIzvedbaPrilozenaSlika() {
	 	return IzvedbaPrilozenaSlika;
	}
	 	 	
	public void setIzvedbaPrilozenaSlika(short value) {
		this.IzvedbaPrilozenaSlika = value;
	}
	public String getIzvrsil() {
	 	return Izvrsil;
	}
	 	 	
	public void setIzvrsil(String value) {
		this.Izvrsil = value;
	}
	public String getKomentar() {
	 	return Komentar;
	}
	 	 	
	public void setKomentar(String value) {
		this.Komentar = value;
	}
	public String getNacinIzvrsitve() {
	 	return NacinIzvrsitve;
	}
	 	 	
	public void setNacinIzvrsitve(String value) {
		this.NacinIzvrsitve = value;
	}
	public String getNacinKontakta() {
	 	return NacinKontakta;
	}
	 	 	
	public void setNacinKontakta(String value) {
		this.NacinKontakta = value;
	}
	public String getObdelava() {
	 	return Obdelava;
	}
	 	 	
	public void setObdelava(String value) {
		this.Obdelava = value;
	}
	public short getOcena1() {
	 	return Ocena1;
	}
	 	 	
	public void setOcena1(short value) {
		this.Ocena1 = value;
	}
	public short getOcena2() {
	 	return Ocena2;
	}
	 	 	
	public void setOcena2(short value) {
		this.Ocena2 = value;
	}
	public short getOcena3() {
	 	return Ocena3;
	}
	 	 	
	public void setOcena3(short value) {
		this.Ocena3 = value;
	}
	public String getOddelek() {
	 	return Oddelek;
	}
	 	 	
	public void setOddelek(String value) {
		this.Oddelek = value;
	}
	public String getOdgovor() {
	 	return Odgovor;
	}
	 	 	
	public void setOdgovor(String value) {
		this.Odgovor = value;
	}
	public String getOdobril() {
	 	return Odobril;
	}
	 	 	
	public void setOdobril(String value) {
		this.Odobril = value;
	}
	public String getOpisNapake() {
	 	return OpisNapake;
	}
	 	 	
	public void setOpisNapake(String value) {
		this.OpisNapake = value;
	}
	public short getOznakaNajave() {
	 	return OznakaNajave;
	}
	 	 	
	public void setOznakaNajave(short value) {
		this.OznakaNajave = value;
	}
	public short getPosebnaPozornost() {
	 	return PosebnaPozornost;
	}
	 	 	
	public void setPosebnaPozornost(short value) {
		this.PosebnaPozornost = value;
	}
	public String getProgram() {
	 	return Program;
	}
	 	 	
	public void setProgram(String value) {
		this.Program = value;
	}
	public String getProjekt() {
	 	return Projekt;
	}
	 	 	
	public void setProjekt(String value) {
		this.Projekt = value;
	}
	public int getRecNo() {
	 	return RecNo;
	}
	 	 	
	public void setRecNo(int value) {
		this.RecNo = value;
	}
	public int getRecNoLokalno() {
	 	return RecNoLokalno;
	}
	 	 	
	public void setRecNoLokalno(int value) {
		this.RecNoLokalno = value;
	}
	public DateTime getRokIzdelave() {
	 	return RokIzdelave;
	}
	 	 	
	public void setRokIzdelave(DateTime value) {
		this.RokIzdelave = value;
	}
	public short getSpremembaLokalno() {
	 	return SpremembaLokalno;
	}
	 	 	
	public void setSpremembaLokalno(short value) {
		this.SpremembaLokalno = value;
	}
	public String getStranka() {
	 	return Stranka;
	}
	 	 	
	public void setStranka(String value) {
		this.Stranka = value;
	}
	/**
	 * UUID is immutable, so handing out the stored reference gives no way to change SyncId other
	 * than through setSyncId.
	 */
	public UUID getSyncId() {
	 	return SyncId;
	}
	 	 	
	public void setSyncId(UUID value) {
		this.SyncId = value;
	}
	public String getUporabnik() {
	 	return Uporabnik;
	}
	 	 	
	public void setUporabnik(String value) {
		this.Uporabnik = value;
	}
	public byte getUsed() {
	 	return Used;
	}
	 	 	
	public void setUsed(byte value) {
		this.Used = value;
	}
	public String getVerzijaBug() {
	 	return VerzijaBug;
	}
	 	 	
	public void setVerzijaBug(String value) {
		this.VerzijaBug = value;
	}
	public String getVerzijaReseno() {
	 	return VerzijaReseno;
	}
	 	 	
	public void setVerzijaReseno(String value) {
		this.VerzijaReseno = value;
	}
	public String getVnasalec() {
	 	return Vnasalec;
	}
	 	 	
	public void setVnasalec(String value) {
		this.Vnasalec = value;
	}
	public short getVnosOdjava() {
	 	return VnosOdjava;
	}
	 	 	
	public void setVnosOdjava(short value) {
		this.VnosOdjava = value;
	}
	public short getVnosPrijava() {
	 	return VnosPrijava;
	}
	 	 	
	public void setVnosPrijava(short value) {
		this.VnosPrijava = value;
	}
	public String getVrstaOdjave() {
	 	return VrstaOdjave;
	}
	 	 	
	public void setVrstaOdjave(String value) {
		this.VrstaOdjave = value;
	}
	public String getVrstaPrijave() {
	 	return VrstaPrijave;
	}
	 	 	
	public void setVrstaPrijave(String value) {
		this.VrstaPrijave = value;
	}
	public short getVrstaZapisa() {
	 	return VrstaZapisa;
	}
	 	 	
	public void setVrstaZapisa(short value) {
		this.VrstaZapisa = value;
	}
	public String getYearCode() {
	 	return YearCode;
	}
	 	 	
	public void setYearCode(String value) {
		this.YearCode = value;
	}

	public String getDisplay() {
		return Display;
	}

	/**
	 * Any string is stored: an empty string hands toString back to VrstaPrijave, while whitespace
	 * such as a single space is not empty and is shown as is.
	 */
	public void setDisplay(String value) {
		this.Display = value;
	}


	/**
	 * Chooses the label by Display.isEmpty(): with Display at its default and VrstaPrijave set to
	 * some text, that text is returned; after setDisplay with a non-empty text, that text wins
	 * whatever VrstaPrijave holds. If Display is empty and VrstaPrijave is still null, the result
	 * is null.
	 */
	@Override
	public String toString() {
		return this.Display.isEmpty() ? this.VrstaPrijave : this.Display;
	}

}
