/*
 * Holds one record as a mutable bean whose fields are read and overwritten by plain getters and
 * setters with no checks. toString returns Naziv, so the printed form is null until setNaziv runs.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

public class StblGrupeGrupObjektov {
	private String MPO = null;
	private String Naziv = null;
	private String Oznaka = null;
	/**
	 * OznakaRampe is a short starting at 0, and any short value is stored unchanged.
	 */
	private short OznakaRampe = 0;
	private int Recno = 0;
	private UUID SyncId = new UUID(0L, 0L);
	private String YearCode = null;

	public String getMPO() {
		return MPO;
	}

	public void setMPO(String MPO) {
		this.MPO = MPO;
	}

	public String getNaziv() {
		return Naziv;
	}

	public void setNaziv(String Naziv) {
		this.Naziv = Naziv;
	}

	public String getOznaka() {
		return Oznaka;
	}

	public void setOznaka(String Oznaka) {
		this.Oznaka = Oznaka;
	}

	public short getOznakaRampe() {
		return OznakaRampe;
	}

	public void setOznakaRampe(short OznakaRampe) {
		this.OznakaRampe = OznakaRampe;
	}

	/**
	 * The accessor pair is spelled Recno, not RecNo, so code that looks members up by name must
	 * use this spelling.
	 */
	public int getRecno() {
		return Recno;
	}

	public void setRecno(int Recno) {
		this.Recno = Recno;
	}

	public UUID getSyncId() {
		return SyncId;
	}

	public void setSyncId(UUID SyncId) {
		this.SyncId = SyncId;
	}

	public String getYearCode() {
		return YearCode;
	}

	public void setYearCode(String YearCode) {
		this.YearCode = YearCode;
	}

	public String toString() {
		return getNaziv();
	}
}
