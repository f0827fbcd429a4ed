/*
 * Holds one timestamped reading as a mutable bean. A Joda DateTime, several small numeric fields
 * and four temperature slots are each read and overwritten through plain getters and setters with
 * no checks. toString is not overridden, so printing an instance gives Object's default
 * class-name-and-hash text rather than any field.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import java.util.UUID;

import org.joda.time.DateTime;

public class StblHISTemperatura
{  
	  /**
	   * Data starts as null. Joda DateTime is immutable, so keeping the caller's reference cannot
	   * be changed through that object.
	   */
	  private DateTime Data = null;
	  private short FanCoil = 0;
	  private int IDLuogo = 0;
	  private short Luogo = 0;
	  private int Recno = 0;
	  /**
	   * Stato is a byte, so any value passed must fit in -128 to 127.
	   */
	  private byte Stato = 0;
	  private UUID SyncId = new UUID(0L, 0L);
	  /**
	   * Each Temperatura field is a signed byte, so it holds whole numbers from -128 to 127 only.
	   * A caller casting a wider value, such as (byte) 200, stores -56.
	   */
	  private byte Temperatura1 = 0;
	  private byte Temperatura2 = 0;
	  private byte Temperatura3 = 0;
	  private byte Temperatura4 = 0;
	  private String YearCode = null;
	
	
	public DateTime getData() {
		return Data;
	}
	public void setData(DateTime data) {
		Data = data;
	}
	public short getFanCoil() {
		return FanCoil;
	}
	public void setFanCoil(short fanCoil) {
		FanCoil = fanCoil;
	}
	public int getIDLuogo() {
		return IDLuogo;
	}
	public void setIDLuogo(int iDLuogo) {
		IDLuogo = iDLuogo;
	}
	public short getLuogo() {
		return Luogo;
	}
	public void setLuogo(short luogo) {
		Luogo = luogo;
	}
	public int getRecno() {
		return Recno;
	}
	public void setRecno(int recno) {
		Recno = recno;
	}
	public byte getStato() {
		return Stato;
	}
	public void setStato(byte stato) {
		Stato = stato;
	}
	public UUID getSyncId() {
		return SyncId;
	}
	public void setSyncId(UUID syncId) {
		SyncId = syncId;
	}
	public byte getTemperatura1() {
		return Temperatura1;
	}
	public void setTemperatura1(byte temperatura1) {
		Temperatura1 = temperatura1;
	}
	public byte getTemperatura2() {
		return Temperatura2;
	}
	public void setTemperatura2(byte temperatura2) {
		Temperatura2 = temperatura2;
	}
	public byte getTemperatura3() {
		return Temperatura3;
	}
	public void setTemperatura3(byte temperatura3) {
		Temperatura3 = temperatura3;
	}
	public byte getTemperatura4() {
		return Temperatura4;
	}
	public void setTemperatura4(byte temperatura4) {
		Temperatura4 = temperatura4;
	}
	public String getYearCode() {
		return YearCode;
	}
	public void setYearCode(String yearCode) {
		YearCode = yearCode;
	}
	  
	  
}
