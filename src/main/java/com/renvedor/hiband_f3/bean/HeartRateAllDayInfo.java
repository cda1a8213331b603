/*
 * Stores a day of all-day heart rate as one row for each band and day. Each slot is its own int
 * field, so the entry for N half-hours after midnight is value(N+1). The constructor with every
 * field takes the values in slot order after id, bandType, DeviceMAC and date. Ints cannot hold
 * null, so a slot that was never set reads as 0.
 */
package com.renvedor.hiband_f3.bean;

/**
 * One day of all-day heart rate: 48 half-hour readings, value1 at 00:00 to value48 at
 * 23:30. The date is "yy-MM-dd" as the band sends it.
 */
public class HeartRateAllDayInfo {
	/**
	 * A Long, so it can stay null on a new record until one is given.
	 */
	private Long id;
	private String bandType;
	/**
	 * Kept with an upper-case name and passed under that same name through the constructor and the
	 * setter.
	 */
	private String DeviceMAC;
	/**
	 * A two-digit year in "yy-MM-dd" form; comparing these strings puts days from different
	 * centuries in the wrong order.
	 */
	private String date;
	/**
	 * Slot 1, covering 00:00. Each later field adds 30 minutes, so valueN starts at (N-1) x 30
	 * minutes after midnight.
	 */
	private int value1;
	private int value2;
	private int value3;
	private int value4;
	/**
	 * value5 is (5-1) x 30 = 120 minutes, which is 02:00.
	 */
	private int value5;
	private int value6;
	private int value7;
	private int value8;
	private int value9;
	private int value10;
	private int value11;
	private int value12;
	/**
	 * value13 is 12 x 30 = 360 minutes, which is 06:00.
	 */
	private int value13;
	private int value14;
	private int value15;
	private int value16;
	private int value17;
	private int value18;
	private int value19;
	private int value20;
	/**
	 * value21 is 20 x 30 = 600 minutes, which is 10:00.
	 */
	private int value21;
	private int value22;
	private int value23;
	private int value24;
	/**
	 * value25 is 24 x 30 = 720 minutes, which is 12:00, the first slot of the afternoon.
	 */
	private int value25;
	private int value26;
	private int value27;
	private int value28;
	private int value29;
	private int value30;
	private int value31;
	private int value32;
	private int value33;
	private int value34;
	private int value35;
	private int value36;
	/**
	 * value37 is 36 x 30 = 1080 minutes, which is 18:00.
	 */
	private int value37;
	private int value38;
	private int value39;
	private int value40;
	private int value41;
	private int value42;
	private int value43;
	private int value44;
	private int value45;
	private int value46;
	private int value47;
	/**
	 * The last slot, at 47 x 30 = 1410 minutes, which is 23:30. There is no field for 24:00, since
	 * that belongs to the next day's value1.
	 */
	private int value48;

	/**
	 * Leaves id, bandType, DeviceMAC and date null and all 48 slots at 0.
	 */
	public HeartRateAllDayInfo() {
		super();
	}

	/**
	 * Arguments are positional. Swapping two neighbouring values moves readings by 30 minutes
	 * without any error, so keep this order the same as the field order.
	 */
	public HeartRateAllDayInfo(Long id, String bandType, String DeviceMAC, String date, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9, int value10, int value11, int value12, int value13, int value14, int value15, int value16, int value17, int value18, int value19, int value20, int value21, int value22, int value23, int value24, int value25, int value26, int value27, int value28, int value29, int value30, int value31, int value32, int value33, int value34, int value35, int value36, int value37, int value38, int value39, int value40, int value41, int value42, int value43, int value44, int value45, int value46, int value47, int value48) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.date = date;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
		this.value6 = value6;
		this.value7 = value7;
		this.value8 = value8;
		this.value9 = value9;
		this.value10 = value10;
		this.value11 = value11;
		this.value12 = value12;
		this.value13 = value13;
		this.value14 = value14;
		this.value15 = value15;
		this.value16 = value16;
		this.value17 = value17;
		this.value18 = value18;
		this.value19 = value19;
		this.value20 = value20;
		this.value21 = value21;
		this.value22 = value22;
		this.value23 = value23;
		this.value24 = value24;
		this.value25 = value25;
		this.value26 = value26;
		this.value27 = value27;
		this.value28 = value28;
		this.value29 = value29;
		this.value30 = value30;
		this.value31 = value31;
		this.value32 = value32;
		this.value33 = value33;
		this.value34 = value34;
		this.value35 = value35;
		this.value36 = value36;
		this.value37 = value37;
		this.value38 = value38;
		this.value39 = value39;
		this.value40 = value40;
		this.value41 = value41;
		this.value42 = value42;
		this.value43 = value43;
		this.value44 = value44;
		this.value45 = value45;
		this.value46 = value46;
		this.value47 = value47;
		this.value48 = value48;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBandType() {
		return bandType;
	}

	public void setBandType(String bandType) {
		this.bandType = bandType;
	}

	public String getDeviceMAC() {
		return DeviceMAC;
	}

	public void setDeviceMAC(String DeviceMAC) {
		this.DeviceMAC = DeviceMAC;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Each getter returns one fixed slot. To read slot k from a loop, a caller must map k to the
	 * matching getter, because no indexed accessor exists.
	 */
	public int getValue1() {
		return value1;
	}

	/**
	 * Setters do not check range, so any int, including a negative one, is stored as given.
	 */
	public void setValue1(int value1) {
		this.value1 = value1;
	}

	public int getValue2() {
		return value2;
	}

	public void setValue2(int value2) {
		this.value2 = value2;
	}

	public int getValue3() {
		return value3;
	}

	public void setValue3(int value3) {
		this.value3 = value3;
	}

	public int getValue4() {
		return value4;
	}

	public void setValue4(int value4) {
		this.value4 = value4;
	}

	public int getValue5() {
		return value5;
	}

	public void setValue5(int value5) {
		this.value5 = value5;
	}

	public int getValue6() {
		return value6;
	}

	public void setValue6(int value6) {
		this.value6 = value6;
	}

	public int getValue7() {
		return value7;
	}

	public void setValue7(int value7) {
		this.value7 = value7;
	}

	public int getValue8() {
		return value8;
	}

	public void setValue8(int value8) {
		this.value8 = value8;
	}

	public int getValue9() {
		return value9;
	}

	public void setValue9(int value9) {
		this.value9 = value9;
	}

	public int getValue10() {
		return value10;
	}

	public void setValue10(int value10) {
		this.value10 = value10;
	}

	public int getValue11() {
		return value11;
	}

	public void setValue11(int value11) {
		this.value11 = value11;
	}

	public int getValue12() {
		return value12;
	}

	public void setValue12(int value12) {
		this.value12 = value12;
	}

	public int getValue13() {
		return value13;
	}

	public void setValue13(int value13) {
		this.value13 = value13;
	}

	public int getValue14() {
		return value14;
	}

	public void setValue14(int value14) {
		this.value14 = value14;
	}

	public int getValue15() {
		return value15;
	}

	public void setValue15(int value15) {
		this.value15 = value15;
	}

	public int getValue16() {
		return value16;
	}

	public void setValue16(int value16) {
		this.value16 = value16;
	}

	public int getValue17() {
		return value17;
	}

	public void setValue17(int value17) {
		this.value17 = value17;
	}

	public int getValue18() {
		return value18;
	}

	public void setValue18(int value18) {
		this.value18 = value18;
	}

	public int getValue19() {
		return value19;
	}

	public void setValue19(int value19) {
		this.value19 = value19;
	}

	public int getValue20() {
		return value20;
	}

	public void setValue20(int value20) {
		this.value20 = value20;
	}

	public int getValue21() {
		return value21;
	}

	public void setValue21(int value21) {
		this.value21 = value21;
	}

	public int getValue22() {
		return value22;
	}

	public void setValue22(int value22) {
		this.value22 = value22;
	}

	public int getValue23() {
		return value23;
	}

	public void setValue23(int value23) {
		this.value23 = value23;
	}

	public int getValue24() {
		return value24;
	}

	public void setValue24(int value24) {
		this.value24 = value24;
	}

	public int getValue25() {
		return value25;
	}

	public void setValue25(int value25) {
		this.value25 = value25;
	}

	public int getValue26() {
		return value26;
	}

	public void setValue26(int value26) {
		this.value26 = value26;
	}

	public int getValue27() {
		return value27;
	}

	public void setValue27(int value27) {
		this.value27 = value27;
	}

	public int getValue28() {
		return value28;
	}

	public void setValue28(int value28) {
		this.value28 = value28;
	}

	public int getValue29() {
		return value29;
	}

	public void setValue29(int value29) {
		this.value29 = value29;
	}

	public int getValue30() {
		return value30;
	}

	public void setValue30(int value30) {
		this.value30 = value30;
	}

	public int getValue31() {
		return value31;
	}

	public void setValue31(int value31) {
		this.value31 = value31;
	}

	public int getValue32() {
		return value32;
	}

	public void setValue32(int value32) {
		this.value32 = value32;
	}

	public int getValue33() {
		return value33;
	}

	public void setValue33(int value33) {
		this.value33 = value33;
	}

	public int getValue34() {
		return value34;
	}

	public void setValue34(int value34) {
		this.value34 = value34;
	}

	public int getValue35() {
		return value35;
	}

	public void setValue35(int value35) {
		this.value35 = value35;
	}

	public int getValue36() {
		return value36;
	}

	public void setValue36(int value36) {
		this.value36 = value36;
	}

	public int getValue37() {
		return value37;
	}

	public void setValue37(int value37) {
		this.value37 = value37;
	}

	public int getValue38() {
		return value38;
	}

	public void setValue38(int value38) {
		this.value38 = value38;
	}

	public int getValue39() {
		return value39;
	}

	public void setValue39(int value39) {
		this.value39 = value39;
	}

	public int getValue40() {
		return value40;
	}

	public void setValue40(int value40) {
		this.value40 = value40;
	}

	public int getValue41() {
		return value41;
	}

	public void setValue41(int value41) {
		this.value41 = value41;
	}

	public int getValue42() {
		return value42;
	}

	public void setValue42(int value42) {
		this.value42 = value42;
	}

	public int getValue43() {
		return value43;
	}

	public void setValue43(int value43) {
		this.value43 = value43;
	}

	public int getValue44() {
		return value44;
	}

	public void setValue44(int value44) {
		this.value44 = value44;
	}

	public int getValue45() {
		return value45;
	}

	public void setValue45(int value45) {
		this.value45 = value45;
	}

	public int getValue46() {
		return value46;
	}

	public void setValue46(int value46) {
		this.value46 = value46;
	}

	public int getValue47() {
		return value47;
	}

	public void setValue47(int value47) {
		this.value47 = value47;
	}

	/**
	 * Returns the 23:30 reading; together with getValue1 it marks the ends of the day.
	 */
	public int getValue48() {
		return value48;
	}

	public void setValue48(int value48) {
		this.value48 = value48;
	}
}
