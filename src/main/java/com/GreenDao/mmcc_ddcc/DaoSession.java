/*
 * Holds the session's single DAO for config_bean. The constructor copies the shared DaoConfig for
 * config_beanDao, gives the copy an identity scope of the requested type, builds the DAO on it and
 * registers it for the entity class.
 */
package com.GreenDao.mmcc_ddcc;

import com.welrelio.config_bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 主Session，
 * @Title:  DaoSession.java
 *
 */
public class DaoSession extends AbstractDaoSession {

    private final config_beanDao config_beanDao;

    private final DaoConfig config_beanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The work is done on a clone, so the scope set up below stays with this session.
        config_beanDaoConfig = daoConfigMap.get(config_beanDao.class).clone();
        config_beanDaoConfig.initIdentityScope(type);

        config_beanDao = new config_beanDao(config_beanDaoConfig, this);

        registerDao(config_bean.class, config_beanDao);
    }
    
    /**
     * This empties the cached entities of that scope.
     */
    public void clear() {
        config_beanDaoConfig.clearIdentityScope();
    }

    public config_beanDao getConfig_beanDao() {
        return config_beanDao;
    }

}
