/*
 * Builds one greenDAO session over a Database and holds a DAO for each of ten entity types: eight
 * from this package and two from com.telvalor.bean. For each DAO, the constructor copies its
 * configuration from the shared map and gives the copy an identity scope of the requested type. It
 * then builds the DAO with that config and this session, and registers it under its entity class.
 * Callers reach a DAO through the getters. clear() empties every identity scope, so later loads
 * read from the database instead of returning cached objects.
 */
package com.dallavex.bean;

import com.telvalor.bean.ChannelMenuBean;
import com.telvalor.bean.ChannelMenuBeanDao;
import com.telvalor.bean.SaleData;
import com.telvalor.bean.SaleDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, cloned in the constructor; each holds that DAO's identity scope, which
     * clear() resets.
     */
    private final DaoConfig clickBeanDaoConfig;
    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig groupInfoDaoConfig;
    private final DaoConfig punchClockDaoConfig;
    private final DaoConfig punchClockInfoLogDaoConfig;
    private final DaoConfig pushLogDaoConfig;
    private final DaoConfig uinGoalTypeDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig channelMenuBeanDaoConfig;
    private final DaoConfig saleDataDaoConfig;
    /**
     * DAOs built over the matching configs above and bound to this session; the getters return
     * these same instances on every call.
     */
    private final ClickBeanDao clickBeanDao;
    private final FileInfoDao fileInfoDao;
    private final GroupInfoDao groupInfoDao;
    private final PunchClockDao punchClockDao;
    private final PunchClockInfoLogDao punchClockInfoLogDao;
    private final PushLogDao pushLogDao;
    private final UinGoalTypeDao uinGoalTypeDao;
    private final UserInfoDao userInfoDao;
    private final ChannelMenuBeanDao channelMenuBeanDao;
    private final SaleDataDao saleDataDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes, because a missing one makes
     * get return null and clone throw NullPointerException. type sets the caching for every DAO;
     * IdentityScopeType.None, for example, leaves the configs without an identity scope.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy, so its identity scope is not shared with other
        // sessions built from the same map.
        clickBeanDaoConfig = daoConfigMap.get(ClickBeanDao.class).clone();
        clickBeanDaoConfig.initIdentityScope(type);

        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        groupInfoDaoConfig = daoConfigMap.get(GroupInfoDao.class).clone();
        groupInfoDaoConfig.initIdentityScope(type);

        punchClockDaoConfig = daoConfigMap.get(PunchClockDao.class).clone();
        punchClockDaoConfig.initIdentityScope(type);

        punchClockInfoLogDaoConfig = daoConfigMap.get(PunchClockInfoLogDao.class).clone();
        punchClockInfoLogDaoConfig.initIdentityScope(type);

        pushLogDaoConfig = daoConfigMap.get(PushLogDao.class).clone();
        pushLogDaoConfig.initIdentityScope(type);

        uinGoalTypeDaoConfig = daoConfigMap.get(UinGoalTypeDao.class).clone();
        uinGoalTypeDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        channelMenuBeanDaoConfig = daoConfigMap.get(ChannelMenuBeanDao.class).clone();
        channelMenuBeanDaoConfig.initIdentityScope(type);

        saleDataDaoConfig = daoConfigMap.get(SaleDataDao.class).clone();
        saleDataDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is prepared, since each DAO takes its config's
        // identity scope when it is constructed.
        clickBeanDao = new ClickBeanDao(clickBeanDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        groupInfoDao = new GroupInfoDao(groupInfoDaoConfig, this);
        punchClockDao = new PunchClockDao(punchClockDaoConfig, this);
        punchClockInfoLogDao = new PunchClockInfoLogDao(punchClockInfoLogDaoConfig, this);
        pushLogDao = new PushLogDao(pushLogDaoConfig, this);
        uinGoalTypeDao = new UinGoalTypeDao(uinGoalTypeDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        channelMenuBeanDao = new ChannelMenuBeanDao(channelMenuBeanDaoConfig, this);
        saleDataDao = new SaleDataDao(saleDataDaoConfig, this);

        // Registering maps each entity class to its DAO, so the inherited entity-level methods of
        // AbstractDaoSession, such as insert(entity) or load(class, key), find the right DAO. An
        // entity type not registered here cannot be handled that way.
        registerDao(ClickBean.class, clickBeanDao);
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(GroupInfo.class, groupInfoDao);
        registerDao(PunchClock.class, punchClockDao);
        registerDao(PunchClockInfoLog.class, punchClockInfoLogDao);
        registerDao(PushLog.class, pushLogDao);
        registerDao(UinGoalType.class, uinGoalTypeDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(ChannelMenuBean.class, channelMenuBeanDao);
        registerDao(SaleData.class, saleDataDao);
    }
    
    /**
     * Drops cached entities from all ten identity scopes. Rows in the database are untouched, and
     * objects callers already hold keep their current values.
     */
    public void clear() {
        clickBeanDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        groupInfoDaoConfig.clearIdentityScope();
        punchClockDaoConfig.clearIdentityScope();
        punchClockInfoLogDaoConfig.clearIdentityScope();
        pushLogDaoConfig.clearIdentityScope();
        uinGoalTypeDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        channelMenuBeanDaoConfig.clearIdentityScope();
        saleDataDaoConfig.clearIdentityScope();
    }

    public ClickBeanDao getClickBeanDao() {
        return clickBeanDao;
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public GroupInfoDao getGroupInfoDao() {
        return groupInfoDao;
    }

    public PunchClockDao getPunchClockDao() {
        return punchClockDao;
    }

    public PunchClockInfoLogDao getPunchClockInfoLogDao() {
        return punchClockInfoLogDao;
    }

    public PushLogDao getPushLogDao() {
        return pushLogDao;
    }

    public UinGoalTypeDao getUinGoalTypeDao() {
        return uinGoalTypeDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public ChannelMenuBeanDao getChannelMenuBeanDao() {
        return channelMenuBeanDao;
    }

    public SaleDataDao getSaleDataDao() {
        return saleDataDao;
    }

}
