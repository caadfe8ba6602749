package com.telvalor.bean;

import java.io.Serializable;

/**
 * Serializable record of id, sCategory, sCompanyid, sFormula, sName, sNo and sUse, with each
 * accessor returning exactly what was stored.
 */
public class SalaryProject implements Serializable {
    private String id;
    private Integer sCategory;
    /**
     * This is the only primitive field, so it reads 0 when unset, while the boxed sCategory and
     * sUse read null.
     */
    private int sCompanyid;
    /**
     * Held as plain text. Nothing here parses or evaluates sFormula.
     */
    private String sFormula;
    private String sName;
    private String sNo;
    private Integer sUse;

    public SalaryProject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getsCategory() {
        return sCategory;
    }

    public void setsCategory(Integer sCategory) {
        this.sCategory = sCategory;
    }

    public int getsCompanyid() {
        return sCompanyid;
    }

    public void setsCompanyid(int sCompanyid) {
        this.sCompanyid = sCompanyid;
    }

    public String getsFormula() {
        return sFormula;
    }

    public void setsFormula(String sFormula) {
        this.sFormula = sFormula;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public Integer getsUse() {
        return sUse;
    }

    public void setsUse(Integer sUse) {
        this.sUse = sUse;
    }
}
