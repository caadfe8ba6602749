/*
 * Declares the control-center data operations on top of what IBaseDao declares. They cover
 * regimes, flows and their produce, position, product, control, matter, data and service entries,
 * plus command types, dynamic forms, companies, teams and mobile menus. Every method returns void
 * and takes a MyJsonHttpResponseHandler last, so any outcome reaches the caller only through that
 * handler. Lookups pass a bean as the query argument together with an int flag, saves pass only
 * the bean, and most deletes pass only a String id. The interface itself imposes no call order.
 */
package com.telvalor.dao.interfaces;

import com.telvalor.bean.UinBindProcess;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDataManage;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinFlowProduce;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.bean.UinFlowServe;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.UinCompany;

public interface IControlCenterDao extends IBaseDao{
    /**
     * The getCenter queries from here down to getCenterServeList share one shape: a bean of the
     * entity's type, then the int is_to_me flag, then the handler.
     */
    void getCenterRegime(UinRegime regime,int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getCenterFlow(UinFlow flow,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterProduceList(UinFlowProduce uinFlowProduce,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterPositionList(UinFlowPosition uinFlowPosition,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterProductList(UinFlowProduct uinFlowProduct,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterControlList(UinFlowControl flowControl,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterMatterList(UinFlowMatter uinFlowMatter,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterDataList(UinDataManage dataManage,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCenterServeList(UinFlowServe flowServe,int is_to_me,MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * saveGoalType stores a UinCommandType, the same type that getCommandTypeList filters on;
     * deleteCommandType removes one by String id.
     */
    void saveGoalType(UinCommandType uinCommandType, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void deleteCommandType(String id, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getCommandTypeList(UinCommandType uinCommandType,int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * Save calls take only the bean, with no is_to_me flag, and the String-id deletes that follow
     * pair with them, for example savePosition with deletePosition.
     */
    void saveRegmine(UinRegime uinRegime, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveFlow(UinFlow uinFlow, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void savePosition(UinFlowPosition uinFlowPosition, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveControl(UinFlowControl flowControl, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveControlMatter(UinFlowMatter uinFlowMatter, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deletePosition(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteControl(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteControlMatter(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * Shares the UinFlowMatter argument type with getCenterMatterList and saveControlMatter, so
     * one matter bean can be passed to all three calls.
     */
    void getCenterTargetMatterList(UinFlowMatter uinFlowMatter,int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void deleteService(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteFlow(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteData(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void deleteRegime(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteProductService(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteProduce(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void deleteProduct(String id,MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    /**
     * Each searchImport call reuses the bean type and is_to_me flag of a matching query, for
     * example UinFlow for both searchImportFlowList and getCenterFlow.
     */
    void searchImportFlowPositionList(UinFlowPosition flowPosition, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void searchImportFlowList(UinFlow flow, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void searchImportFlowControlList(UinFlowControl flowControl, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void searchImportFlowMatterList(UinFlowMatter flowMatter, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void searchImportCommandTypeList(UinCommandType commandType, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void searchImportUinRegimelList(UinRegime regime, int is_to_me, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void saveDynamicForm(UinDynamicForm dynamicForm, MyJsonHttpResponseHandler handler);

    /**
     * Company and team calls name their flag isToMy instead of is_to_me, but it keeps the same int
     * position just before the handler.
     */
    void saveCompany(UinCompany company, MyJsonHttpResponseHandler handler);
    void getCompanyList(UinCompany company, int isToMy, MyJsonHttpResponseHandler handler);

    void saveTeam(UinCompanyTeam team, MyJsonHttpResponseHandler handler);
    void getTeamList(UinCompanyTeam team, int isToMy, MyJsonHttpResponseHandler handler);

    /**
     * The only method in this interface whose single argument is the handler.
     */
    void getIndustriesList(MyJsonHttpResponseHandler handler);

    void deleteTeam(String companyId, MyJsonHttpResponseHandler handler);

    void getMyNotJoinTeamList(UinCompanyTeam team, int isToMy, MyJsonHttpResponseHandler handler);

    void getMoreApp(String account, String fileType, MyJsonHttpResponseHandler handler);

    /**
     * Takes the same UinCompany and int as getCompanyList, plus a String isDefault after the flag.
     */
    void getMyJoinCompanys(UinCompany company, int isToMy, String isDefault, MyJsonHttpResponseHandler handler);

    void setMainCompany(String companyId, MyJsonHttpResponseHandler handler);

    void getResumeBindMatterList(UinBindProcess bindProcess, int isToMy, MyJsonHttpResponseHandler handler);

    void deletebindProcess(String id, MyJsonHttpResponseHandler handler);

    /**
     * Dynamic-form lookups key on a String flowId rather than on a UinDynamicForm bean, which only
     * saveDynamicForm takes.
     */
    void getDynamicformList(String flowId, int isToMy, MyJsonHttpResponseHandler handler);

    /**
     * Takes an int page number in place of a flag; saveMobileMenu then takes the same kind of
     * flowId with imgs passed as one String.
     */
    void getChooseMobileMenuList(String flowId, int page, MyJsonHttpResponseHandler handler);

    void saveMobileMenu(String flowId, String imgs, MyJsonHttpResponseHandler handler);

    void getFlowTargetDutyUserList(String targetId, MyJsonHttpResponseHandler handler);
}
