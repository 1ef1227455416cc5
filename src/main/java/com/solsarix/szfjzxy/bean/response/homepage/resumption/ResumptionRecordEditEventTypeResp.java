/*
 * Carries one item's settings as text, plus one int flag: identifiers, timestamps, an assess type
 * and level, and item name, value, mode, priority, limit, expression and filter fields. Every
 * member is a plain getter or setter with no logic, so values pass through exactly as set and no
 * field affects another.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

public class ResumptionRecordEditEventTypeResp {
    private String id;
    /**
     * Kept as a String, so no date format is parsed or enforced here; the same holds for
     * updateDate.
     */
    private String createDate;
    private String updateDate;
    private String assessType;
    private String assessLevel;
    private String assessLevelToLablevalue;
    private String itemName;
    private String itemValue;
    private String areaId;
    private String itemMode;
    private String itemPrior;
    private String itemLimitMode;
    /**
     * Stored as text even though it holds a limit value, so no numeric range or format is checked.
     */
    private String itemLimitValue;
    private String itemExpress;
    private String itemFilter;
    /**
     * Text rather than boolean, so any string is accepted and no true/false conversion happens in
     * this class.
     */
    private String isValid;
    /**
     * The only primitive field: when never set it reads as 0, while the String fields read as
     * null, so an unset flag cannot be told apart from an explicit 0.
     */
    private int limitFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getAssessType() {
        return assessType;
    }

    public void setAssessType(String assessType) {
        this.assessType = assessType;
    }

    public String getAssessLevel() {
        return assessLevel;
    }

    public void setAssessLevel(String assessLevel) {
        this.assessLevel = assessLevel;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemMode() {
        return itemMode;
    }

    public void setItemMode(String itemMode) {
        this.itemMode = itemMode;
    }

    public String getItemPrior() {
        return itemPrior;
    }

    public void setItemPrior(String itemPrior) {
        this.itemPrior = itemPrior;
    }

    public String getItemLimitMode() {
        return itemLimitMode;
    }

    public void setItemLimitMode(String itemLimitMode) {
        this.itemLimitMode = itemLimitMode;
    }

    public String getItemLimitValue() {
        return itemLimitValue;
    }

    public void setItemLimitValue(String itemLimitValue) {
        this.itemLimitValue = itemLimitValue;
    }

    public String getItemExpress() {
        return itemExpress;
    }

    public void setItemExpress(String itemExpress) {
        this.itemExpress = itemExpress;
    }

    public String getItemFilter() {
        return itemFilter;
    }

    public void setItemFilter(String itemFilter) {
        this.itemFilter = itemFilter;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public int getLimitFlag() {
        return limitFlag;
    }

    public void setLimitFlag(int limitFlag) {
        this.limitFlag = limitFlag;
    }

    /**
     * These two accessor pairs come after the others even though their fields are declared
     * earlier; the order has no effect on behavior.
     */
    public String getAssessLevelToLablevalue() {
        return assessLevelToLablevalue;
    }

    public void setAssessLevelToLablevalue(String assessLevelToLablevalue) {
        this.assessLevelToLablevalue = assessLevelToLablevalue;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
