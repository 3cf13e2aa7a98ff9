/*
 * Holds searchtype, userCode and currentpage strings. Two of these names are all lower case, and
 * Java field names are case-sensitive.
 */
package com.kt360.safe.anew.model.beanpo;

public class HomeRiskPo{
    public String searchtype;
    public String userCode;
    public String currentpage;

    public HomeRiskPo(String searchtype,String userCode,String currentpage){
        this.searchtype = searchtype;
        this.userCode = userCode;
        this.currentpage = currentpage;
    }
}
