/*
 * Holds one record as a mutable bean with direct getters and setters and no validation. toString
 * returns Display when it is non-empty and otherwise returns Ime.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class SVrsteArtiklovZalogaSkupine {
	private String DatumVnosa = null;
	private String Ime = null;
	private int RecNo = 0;
	private UUID SyncId = new UUID(0L,0L);
	private String Vnasalec = null;
	private String YearCode = null;
	/**
	 * The empty default keeps toString on the Ime branch. setDisplay(null) would make toString
	 * throw a NullPointerException.
	 */
	private String Display = "";

	public String getDatumVnosa() {
		return DatumVnosa;
	}

	public void setDatumVnosa(String DatumVnosa) {
		this.DatumVnosa = DatumVnosa;
	}

	public String getIme() {
		return Ime;
	}

	public void setIme(String Ime) {
		this.Ime = Ime;
	}

	public int getRecNo() {
		return RecNo;
	}

	public void setRecNo(int RecNo) {
		this.RecNo = RecNo;
	}

	public UUID getSyncId() {
		return SyncId;
	}

	public void setSyncId(UUID SyncId) {
		this.SyncId = SyncId;
	}

	public String getVnasalec() {
		return Vnasalec;
	}

	public void setVnasalec(String Vnasalec) {
		this.Vnasalec = Vnasalec;
	}

	public String getYearCode() {
		return YearCode;
	}

	public void setYearCode(String YearCode) {
		this.YearCode = YearCode;
	}

	public String getDisplay() {
		return Display;
	}

	public void setDisplay(String Display) {
		this.Display = Display;
	}

	/**
	 * With Display "" and Ime "B", this returns "B". With Display "A", it returns "A". With both
	 * unset, it returns null.
	 */
	public String toString() {
		return Display.isEmpty() ? Ime : Display;
	}
}
