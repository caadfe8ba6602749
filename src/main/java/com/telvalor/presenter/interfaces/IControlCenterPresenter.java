/*
 * Declares the control-centre operations over matters, flows, controls, data, products, produce,
 * services, regimes, positions, command types, teams, companies, dynamic forms and mobile menus.
 * Most list queries take a filter bean and a page and report through a view typed to that entity.
 * Saves and deletes report through IBaseView. Every method returns void. Several deletes take an
 * isApprove flag whose effect is decided by the implementation.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.ICenterDataView;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.ICenterITView;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.ICenterProduceView;
import com.telvalor.activity.view.ICenterProductView;
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.ICenterServiceView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.IMoreApp;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.activity.view.IView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.SsoParame;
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
import com.yc.everydaymeeting.model.UinCompany;

public interface IControlCenterPresenter extends IBasePresenter {

    /**
     * getCenterTargetMatterList and getCenterMatterList share the same signature, so only the
     * method name decides which list is fetched.
     */
    void getCenterTargetMatterList(UinFlowMatter matter, int page, ICenterMatterView view);

    void getCenterMatterList(UinFlowMatter matter, int page, ICenterMatterView view);

    void getCenterFlow(UinFlow flow, int page, ICenterControlFlowView view);

    void getCenterControlList(UinFlowControl control, int page, ICenterControlView view);

    void getCenterDataList(UinDataManage data, int page, ICenterDataView view);

    void getCenterProductList(UinFlowProduct product, int page, ICenterProductView view);

    void getCenterProduceList(UinFlowProduce produce, int page, ICenterProduceView view);

    void getCenterServiceList(UinFlowServe serve, int page, ICenterServiceView view);

    void getCenterRegime(UinRegime regime, int page, ICenterRegimeView view);

    void getCenterPositionList(UinFlowPosition position, int page, ICenterJobView view);

    void getCommandTypeList(UinCommandType command, int page, ICenterGoalView view);

    void saveControlMatter(UinFlowMatter flowMatter, IBaseView view);

    void saveFlow(UinFlow flow, IBaseView view);

    /**
     * The deletes that take an isApprove flag are deleteControl, deleteControlMatter, deleteFlow,
     * deleteRegime, deletebindProcess and deleteCommandType. The other deletes take only an id and
     * the view.
     */
    void deleteControl(String flowMatterId, IBaseView view, boolean isApprove);

    void deleteControlMatter(String flowMatterParentId, IBaseView view, boolean isApprove);

    void deleteFlow(String flowId, IBaseView view, boolean isApprove);

    void deleteData(String dataId, IBaseView view);

    void deleteRegime(String regimeId, IBaseView view, boolean isApprove);

    void deleteProduct(String dataId, IBaseView view);

    void deleteProduce(String produceId, IBaseView view);

    void deleteService(String serviceId, IBaseView view);

    void deletebindProcess(String bindProcessId, IBaseView view, boolean isApprove);

    void deleteProductService(String uinFlowServiceProductId, IBaseView view);

    void saveGoalType(UinCommandType commandType, IBaseView view);

    void searchImportCommandTypeList(UinCommandType command, int page, ICenterGoalView view);

    void searchImportFlowList(UinFlow flow, int page, ICenterControlFlowView view);

    void searchImportFlowControlList(UinFlowControl flowControl, int page, ICenterControlView view);

    void searchImportFlowMatterList(UinFlowMatter uinFlowMatter, int page, ICenterMatterView view);

    /**
     * searchImportFlowControlList is overloaded: one form takes UinFlowControl with
     * ICenterControlView, this one takes UinRegime with ICenterRegimeView. The argument types
     * choose the method.
     */
    void searchImportFlowControlList(UinRegime regime, int page, ICenterRegimeView view);

    void searchImportFlowPositionList(UinFlowPosition position, int page, ICenterJobView view);

    void deleteCommandType(String commandTypeId, IBaseView view, boolean isApprove);

    void deleteTeam(String teamId, IBaseView view);

    void getTeamList(UinCompanyTeam team, int page, ITeamlistListView view);

    void saveTeam(UinCompanyTeam team, IBaseView view);

    void getMyNotJoinTeamList(UinCompanyTeam team, int page, ITeamlistListView view);

    /**
     * The filter is a UinBindProcess, yet results go to ICenterMatterView like the matter lists
     * above.
     */
    void getResumeBindMatterList(UinBindProcess uinFlowMatter, int page, ICenterMatterView view);

    /**
     * Unlike getCompanyList below, this query also takes a userId String after the page.
     */
    void getMyJoinCompanys(UinCompany company, int page, String userId, ICompanyListView view);

    void setMainCompany(String companyId, ICompanyListView view);

    void savePosition(UinFlowPosition position, IBaseView view);

    void deletePosition(String positionId, IBaseView view);

    void saveRegmine(UinRegime regime, IBaseView view);

    void saveControl(UinFlowControl control, IBaseView view);

    void saveCompany(UinCompany company, IBaseView view);

    /**
     * This is the only list query here with no filter and no page; it reports SsoParame entries
     * through an ICommentView.
     */
    void getIndustriesList(ICommentView<SsoParame> callBack);

    void getCompanyList(UinCompany company, int page, ICompanyListView callBack);

    /**
     * The date filter is a String, so its format is whatever the implementation parses. Results
     * arrive through a generic IView typed to UinDynamicForm.
     */
    void getDynamicformList(int page, String startDateCondition, IView<UinDynamicForm> callBack);

    void saveDynamicForm(UinDynamicForm dynamicForm, IBaseView callBack);

    /**
     * Combines paging with a menuCode and a userId, and reports companies through a cache-capable
     * view.
     */
    void getUfuList(int page, String menuCode, String userId, IBaseCacheView<UinCompany> callBack);

    void getChooseMobileMenuList(String type, int page, ICenterITView callBack);

    /**
     * menuCode and versionInfo are both plain Strings passed to the implementation, and the result
     * goes to the IMoreApp view.
     */
    void getMoreApp(String menuCode, String versionInfo, IMoreApp callBack);

    /**
     * operType is a String rather than an enum, so any value compiles; which values are accepted
     * is decided by the implementation.
     */
    void saveMobileMenu(String menuId, String operType, IBaseView callBack);
}
