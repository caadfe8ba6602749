/*
 * Holds one goal type record: mostly text fields plus two nullable Integer flags, each with a
 * getter and setter. The object can be passed between Android components as a Parcelable and can
 * also be sent through Java serialization. A Parcel stores values without names, so writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order. Android calls
 * CREATOR to rebuild an object from a Parcel.
 */
package com.dallavex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvalor.bean.BaseBean;

import java.io.Serializable;

public class UinGoalType extends BaseBean implements Serializable,Parcelable {
    /**
     * A fixed value lets Java serialization keep accepting stored or sent objects after the class
     * changes, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1688162456506653893L;
    private String id;
    private String parentId;
    private String type;
    private String parentName;
    private String typeName;
    private String isPublic;
    private String isCharge;
    private String trade;
    private String companyId;
    private String userName;
    private String count;
    private String filePath;
    private String createTime;
    private String keyResultJson;
    private String flowIds;
    private String content;
    private String adminUserNames;
    private String formIds;
    private String contentJson;//内容
    private String teamIds;
    /**
     * Boxed so the value can be null; writeToParcel keeps null apart from a number by writing a
     * presence byte before the value.
     */
    private Integer isReward;
    private Integer isExamine;

    /**
     * Declared after the other fields, but written to the Parcel right after teamIds and before
     * the two Integer flags.
     */
    private String objectJson;

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    /**
     * Leaves every field null, so values must be set afterwards through the setters.
     */
    public UinGoalType(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getKeyResultJson() {
        return keyResultJson;
    }

    public void setKeyResultJson(String keyResultJson) {
        this.keyResultJson = keyResultJson;
    }

    public String getFlowIds() {
        return flowIds;
    }

    public void setFlowIds(String flowIds) {
        this.flowIds = flowIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getFormIds() {
        return formIds;
    }

    public void setFormIds(String formIds) {
        this.formIds = formIds;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public Integer getIsReward() {
        return isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

    public Integer getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(Integer isExamine) {
        this.isExamine = isExamine;
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written one after another with no names. writeString accepts null, and
        // readString gives back null for it.
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.type);
        dest.writeString(this.parentName);
        dest.writeString(this.typeName);
        dest.writeString(this.isPublic);
        dest.writeString(this.isCharge);
        dest.writeString(this.trade);
        dest.writeString(this.companyId);
        dest.writeString(this.userName);
        dest.writeString(this.count);
        dest.writeString(this.filePath);
        dest.writeString(this.createTime);
        dest.writeString(this.keyResultJson);
        dest.writeString(this.flowIds);
        dest.writeString(this.content);
        dest.writeString(this.adminUserNames);
        dest.writeString(this.formIds);
        dest.writeString(this.contentJson);
        dest.writeString(this.teamIds);
        dest.writeString(this.objectJson);
        // Each nullable Integer is written with a marker byte: 0 alone for null, or 1 followed by
        // the int. For example, isReward = 3 writes 1 and then the int 3, while null writes only
        // 0.
        if (this.isReward == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isReward);
        }
        if (this.isExamine == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isExamine);
        }
    }

    /**
     * Reads the values back in writeToParcel's order; reading one field out of place would shift
     * every later value into the wrong field.
     */
    protected UinGoalType(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        this.type = in.readString();
        this.parentName = in.readString();
        this.typeName = in.readString();
        this.isPublic = in.readString();
        this.isCharge = in.readString();
        this.trade = in.readString();
        this.companyId = in.readString();
        this.userName = in.readString();
        this.count = in.readString();
        this.filePath = in.readString();
        this.createTime = in.readString();
        this.keyResultJson = in.readString();
        this.flowIds = in.readString();
        this.content = in.readString();
        this.adminUserNames = in.readString();
        this.formIds = in.readString();
        this.contentJson = in.readString();
        this.teamIds = in.readString();
        this.objectJson = in.readString();
        // A zero marker means no int follows, so nothing more is read for this field.
        if (in.readByte() == 0) {
            this.isReward = null;
        } else {
            this.isReward = in.readInt();
        }
        if (in.readByte() == 0) {
            this.isExamine = null;
        } else {
            this.isExamine = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name to rebuild UinGoalType objects from a Parcel.
     */
    public static final Creator<UinGoalType> CREATOR = new Creator<UinGoalType>() {
        @Override
        public UinGoalType createFromParcel(Parcel source) {
            return new UinGoalType(source);
        }

        @Override
        public UinGoalType[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcel needs
            // when it reads arrays of this type.
            return new UinGoalType[size];
        }
    };

    /**
     * The parameters put objectJson before teamIds, which differs from the field declarations and
     * from the Parcel layout, so callers must pass the arguments in this parameter order.
     */
    public UinGoalType(String id, String parentId, String type, String parentName, String typeName, String isPublic, String isCharge, String trade, String companyId, String userName, String count, String filePath, String createTime, String keyResultJson, String flowIds, String content, String adminUserNames, String formIds, String contentJson, String objectJson, String teamIds, Integer isReward, Integer isExamine) {
        this.id = id;
        this.parentId = parentId;
        this.type = type;
        this.parentName = parentName;
        this.typeName = typeName;
        this.isPublic = isPublic;
        this.isCharge = isCharge;
        this.trade = trade;
        this.companyId = companyId;
        this.userName = userName;
        this.count = count;
        this.filePath = filePath;
        this.createTime = createTime;
        this.keyResultJson = keyResultJson;
        this.flowIds = flowIds;
        this.content = content;
        this.adminUserNames = adminUserNames;
        this.formIds = formIds;
        this.contentJson = contentJson;
        this.objectJson = objectJson;
        this.teamIds = teamIds;
        this.isReward = isReward;
        this.isExamine = isExamine;
    }
}
