/*
 * Holds one record as a plain mutable bean. Each column is a private field with a public getter
 * and setter that read or overwrite it directly. There is no validation, no conversion and no
 * state shared between instances. A caller fills an instance through the setters in any order and
 * reads it back through the getters, and no field depends on another. Beyond storage, the class
 * only defines toString, which returns the IME value, so anything that prints the object shows
 * that field.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SVDDobavitelji {
	/**
	 * The short fields start at zero, and their setters store any short from -32768 to 32767
	 * unchanged, so a value other than 0 or 1 is kept as given rather than clamped.
	 */
	private short AnalitikNe = 0;
	/**
	 * Text fields start as null, and a getter called before its setter returns null. The setters
	 * accept null and empty strings alike.
	 */
	private String DatumVnosa = null;
	/**
	 * Davek is a double starting at 0.0 and is stored exactly as passed, so rounding errors or NaN
	 * pass through unchanged.
	 */
	private double Davek = 0;
	private short Deleted = 0;
	private String FORMULAR = null;
	private String IME = null;
	private String InfoKonto = null;
	private String Komentar = null;
	private short NeUpostevajOdbitniDelez = 0;
	private short NeUpostevajPlacaneRealizacije = 0;
	private short Nepremicnina = 0;
	private short OdbijDDV = 0;
	private String Opisdavka = null;
	private short OsnovnoSredstvo = 0;
	private String PE = null;
	private short PrejemnikPlacnikDDV = 0;
	/**
	 * RecNo is set only by its setter, so 0 means either the setter was never called or it was
	 * called with 0.
	 */
	private int RecNo = 0;
	private String SIFRA = null;
	private String SIFRE = null;
	private String SKLIC1 = null;
	private String SKLIC2 = null;
	private String Sifra1 = null;
	private String Sifra2 = null;
	private String Sifra3 = null;
	private String SifraDavka = null;
	private String SifraOsnoveTujina = null;
	private String StevilkaKreditaTujina = null;
	/**
	 * SyncId starts as a non-null UUID built from two zero longs, so getSyncId returns null only
	 * after setSyncId(null).
	 */
	private UUID SyncId = new UUID(0L, 0L);
	private String TextDDV = null;
	private short UvozniDDV = 0;
	private String VELJA = null;
	private String VRSTA = null;
	private String Vnasalec = null;
	private String VrstaVD = null;
	private String YearCode = null;

	public short getAnalitikNe() {
		return AnalitikNe;
	}

	public void setAnalitikNe(short AnalitikNe) {
		this.AnalitikNe = AnalitikNe;
	}

	public String getDatumVnosa() {
		return DatumVnosa;
	}

	/**
	 * The value is kept as text with no date parsing or format check, so any string round-trips
	 * unchanged.
	 */
	public void setDatumVnosa(String DatumVnosa) {
		this.DatumVnosa = DatumVnosa;
	}

	public double getDavek() {
		return Davek;
	}

	public void setDavek(double Davek) {
		this.Davek = Davek;
	}

	public short getDeleted() {
		return Deleted;
	}

	public void setDeleted(short Deleted) {
		this.Deleted = Deleted;
	}

	public String getFORMULAR() {
		return FORMULAR;
	}

	public void setFORMULAR(String FORMULAR) {
		this.FORMULAR = FORMULAR;
	}

	public String getIME() {
		return IME;
	}

	public void setIME(String IME) {
		this.IME = IME;
	}

	public String getInfoKonto() {
		return InfoKonto;
	}

	public void setInfoKonto(String InfoKonto) {
		this.InfoKonto = InfoKonto;
	}

	public String getKomentar() {
		return Komentar;
	}

	public void setKomentar(String Komentar) {
		this.Komentar = Komentar;
	}

	public short getNeUpostevajOdbitniDelez() {
		return NeUpostevajOdbitniDelez;
	}

	public void setNeUpostevajOdbitniDelez(short NeUpostevajOdbitniDelez) {
		this.NeUpostevajOdbitniDelez = NeUpostevajOdbitniDelez;
	}

	public short getNeUpostevajPlacaneRealizacije() {
		return NeUpostevajPlacaneRealizacije;
	}

	public void setNeUpostevajPlacaneRealizacije(
			short NeUpostevajPlacaneRealizacije) {
		this.NeUpostevajPlacaneRealizacije = NeUpostevajPlacaneRealizacije;
	}

	public short getNepremicnina() {
		return Nepremicnina;
	}

	public void setNepremicnina(short Nepremicnina) {
		this.Nepremicnina = Nepremicnina;
	}

	public short getOdbijDDV() {
		return OdbijDDV;
	}

	public void setOdbijDDV(short OdbijDDV) {
		this.OdbijDDV = OdbijDDV;
	}

	public String getOpisdavka() {
		return Opisdavka;
	}

	public void setOpisdavka(String Opisdavka) {
		this.Opisdavka = Opisdavka;
	}

	public short getOsnovnoSredstvo() {
		return OsnovnoSredstvo;
	}

	public void setOsnovnoSredstvo(short OsnovnoSredstvo) {
		this.OsnovnoSredstvo = OsnovnoSredstvo;
	}

	public String getPE() {
		return PE;
	}

	public void setPE(String PE) {
		this.PE = PE;
	}

	public short getPrejemnikPlacnikDDV() {
		return PrejemnikPlacnikDDV;
	}

	public void setPrejemnikPlacnikDDV(short PrejemnikPlacnikDDV) {
		this.PrejemnikPlacnikDDV = PrejemnikPlacnikDDV;
	}

	public int getRecNo() {
		return RecNo;
	}

	public void setRecNo(int RecNo) {
		this.RecNo = RecNo;
	}

	public String getSIFRA() {
		return SIFRA;
	}

	public void setSIFRA(String SIFRA) {
		this.SIFRA = SIFRA;
	}

	public String getSIFRE() {
		return SIFRE;
	}

	public void setSIFRE(String SIFRE) {
		this.SIFRE = SIFRE;
	}

	public String getSKLIC1() {
		return SKLIC1;
	}

	public void setSKLIC1(String SKLIC1) {
		this.SKLIC1 = SKLIC1;
	}

	public String getSKLIC2() {
		return SKLIC2;
	}

	public void setSKLIC2(String SKLIC2) {
		this.SKLIC2 = SKLIC2;
	}

	public String getSifra1() {
		return Sifra1;
	}

	public void setSifra1(String Sifra1) {
		this.Sifra1 = Sifra1;
	}

	public String getSifra2() {
		return Sifra2;
	}

	public void setSifra2(String Sifra2) {
		this.Sifra2 = Sifra2;
	}

	public String getSifra3() {
		return Sifra3;
	}

	public void setSifra3(String Sifra3) {
		this.Sifra3 = Sifra3;
	}

	public String getSifraDavka() {
		return SifraDavka;
	}

	public void setSifraDavka(String SifraDavka) {
		this.SifraDavka = SifraDavka;
	}

	public String getSifraOsnoveTujina() {
		return SifraOsnoveTujina;
	}

	public void setSifraOsnoveTujina(String SifraOsnoveTujina) {
		this.SifraOsnoveTujina = SifraOsnoveTujina;
	}

	public String getStevilkaKreditaTujina() {
		return StevilkaKreditaTujina;
	}

	public void setStevilkaKreditaTujina(String StevilkaKreditaTujina) {
		this.StevilkaKreditaTujina = StevilkaKreditaTujina;
	}

	public UUID getSyncId() {
		return SyncId;
	}

	/**
	 * UUID is immutable, so storing the caller's reference is enough. Passing null replaces the
	 * non-null default.
	 */
	public void setSyncId(UUID SyncId) {
		this.SyncId = SyncId;
	}

	public String getTextDDV() {
		return TextDDV;
	}

	public void setTextDDV(String TextDDV) {
		this.TextDDV = TextDDV;
	}

	public short getUvozniDDV() {
		return UvozniDDV;
	}

	public void setUvozniDDV(short UvozniDDV) {
		this.UvozniDDV = UvozniDDV;
	}

	public String getVELJA() {
		return VELJA;
	}

	public void setVELJA(String VELJA) {
		this.VELJA = VELJA;
	}

	public String getVRSTA() {
		return VRSTA;
	}

	public void setVRSTA(String VRSTA) {
		this.VRSTA = VRSTA;
	}

	public String getVnasalec() {
		return Vnasalec;
	}

	public void setVnasalec(String Vnasalec) {
		this.Vnasalec = Vnasalec;
	}

	public String getVrstaVD() {
		return VrstaVD;
	}

	public void setVrstaVD(String VrstaVD) {
		this.VrstaVD = VrstaVD;
	}

	public String getYearCode() {
		return YearCode;
	}

	public void setYearCode(String YearCode) {
		this.YearCode = YearCode;
	}

	/**
	 * Returns IME as stored. A fresh instance returns null, which string concatenation renders as
	 * the text null. After setIME("A") it returns "A".
	 */
	public String toString() {
		return getIME();
	}
}
