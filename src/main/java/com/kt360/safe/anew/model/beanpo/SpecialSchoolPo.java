/*
 * Keeps orgCode, id and page as public strings, set by the constructor but reassignable
 * afterwards.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialSchoolPo {

    public SpecialSchoolPo(String orgCode, String id, String page) {
        this.orgCode = orgCode;
        this.id = id;
		this.page = page;
    }

    public String orgCode;
    public String id;
	public String page;
}
