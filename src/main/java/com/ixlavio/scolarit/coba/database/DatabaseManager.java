/*
 * Wraps one Realm database behind a lazily created singleton and offers one method per stored
 * operation: upserts by primary key, whole-table or filtered deletes, field updates on objects
 * already stored, and queries that return live Realm results. Every method opens its Realm through
 * getRealm. getRealm builds the configuration and runs AppRealmMigration. When the stored schema
 * cannot be migrated, it deletes the database file and resets UpdateManager and ColorManager
 * before reopening. Most writes run inside executeTransaction, but the follow-up date setters and
 * executeInTransaction begin and commit by hand. Several writers call this class's own getters
 * inside their transaction, which works because Realm hands the same thread the same instance.
 */
package com.ixlavio.scolarit.coba.database;

import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.callbacks.RealmTransactionCallback;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.model.CanceledSession;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.FollowUpTemplate;
import com.ixlavio.scolarit.coba.model.InboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.InboxFolder;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoFoyer;
import com.ixlavio.scolarit.coba.model.InfoParent;
import com.ixlavio.scolarit.coba.model.InfoRepondant;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.InfoTab;
import com.ixlavio.scolarit.coba.model.InfoTabList;
import com.ixlavio.scolarit.coba.model.MenuLink;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.model.Semester;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.StudentAbsence;
import com.ixlavio.scolarit.coba.model.TeacherAbsence;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatabaseManager {

    /**
     * Log tag built from the fully qualified class name; it is used when the migration fallback in
     * getRealm fires.
     */
    private static final String TAG = DatabaseManager.class.getName();

    /**
     * Private, so the only instance is the one SingletonHolder creates; building it opens the
     * Realm once through init.
     */
    private DatabaseManager(){
        init();
    }

    /**
     * Returns the shared instance. The first call loads SingletonHolder, which runs the
     * constructor and so initialises PrimaryKeyFactory before any caller can reach
     * getNextPrimaryKey.
     */
    public static DatabaseManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises this nested class, and so INSTANCE, only on first access
     * and only once, even when several threads call getInstance together, without explicit
     * locking.
     */
    private static class SingletonHolder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    /**
     * Hands an open Realm to PrimaryKeyFactory.initialize. This runs once per process, from the
     * constructor, before anything can reach getNextPrimaryKey through getInstance.
     */
    private void init(){
        PrimaryKeyFactory.initialize(getRealm());
    }

    /**
     * Opens the Realm for the calling thread. Realm instances and the objects read from them are
     * bound to the thread that opened them, so every list or object this class returns must be
     * used on the thread that asked for it. Repeated calls on one thread with the same
     * configuration return the same cached instance. That is what lets a transaction body call
     * other getters of this class and still write through the open transaction.
     */
    public Realm getRealm() {

        // Initialize Realm
        Realm.init(BaseApplication.getAppContext());

        // No name is set, so Realm's default file is used. Whenever a model class changes, the
        // schema version must be raised and a matching step added to AppRealmMigration. If the
        // stored schema differs and the migration cannot reconcile it, opening throws
        // RealmMigrationNeededException and the catch below wipes the database.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(44)
                .migration(new AppRealmMigration())
                .build();
        try{
            return Realm.getInstance(realmConfiguration);
        }catch (RealmMigrationNeededException e){
            Logg.e(TAG, "RealmMigrationNeededException");
            e.printStackTrace();
            // Fallback when the file cannot be migrated: the whole database file is deleted, so
            // every stored object is lost. UpdateManager and ColorManager are reset so their state
            // starts over together with the empty database. The second getInstance then creates a
            // fresh file at the current schema version. If that second open also fails, its
            // exception reaches the caller, because nothing catches it.
            Realm.deleteRealm(realmConfiguration);
            // Réinitialiser le temps de mise à jour
            UpdateManager.resetAll();
            ColorManager.getInstance().reset();
            return Realm.getInstance(realmConfiguration);
        }
    }

    /**
     * Delegates to PrimaryKeyFactory. Reaching this method requires getInstance, which has already
     * run init, so the factory is initialised by the time this is called.
     */
    public long getNextPrimaryKey(){
        return PrimaryKeyFactory.nextKey();
    }

    /**
     * Deletes every object of every model class in one transaction. Unlike the migration fallback
     * in getRealm, the file and its schema stay in place, and UpdateManager and ColorManager are
     * left alone.
     */
    public void clearDB() {
        // Obtain a Realm instance
        Realm realm = getRealm();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Empty
                realm.deleteAll();
            }
        });

    }

    /**
     * copyToRealmOrUpdate needs a model with a primary key. If a row with the same key exists, its
     * fields are overwritten; otherwise a new row is inserted. An unmanaged argument stays
     * unmanaged, so later edits to it are stored only if it is passed through here again.
     */
    public void addAgenda(final Agenda agenda) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(agenda);
            }
        });
    }

    /**
     * Same upsert pattern as addAgenda. Like every add method here, each call runs its own
     * transaction, so adding many items one at a time commits once per item.
     */
    public void addMenuLink(final MenuLink _menuLink) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_menuLink);
            }
        });
    }

    public void addSticker(final Sticker _sticker) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_sticker);
            }
        });
    }

    /**
     * Both flags are changed directly on the passed object. It must therefore be a managed
     * Notification read from this Realm on the same thread; an unmanaged one would only change in
     * memory.
     */
    public void setNotificationDeleted(final Notification _notification, final boolean _deleted) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deleting also forces read to true, so a deleted notification stops counting as
                // unread. Passing false leaves the read flag as it was.
                if (_deleted){
                    _notification.setRead(true);
                }
                _notification.setDeleted(_deleted);
            }
        });
    }

    /**
     * The upsert replaces the whole stored Session with the given object. That includes fields
     * such as the new-evaluation count that setEvaluationSeen changes locally.
     */
    public void addSession(final Session _session) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_session);
            }
        });
    }

    public void addStudentAbsence(final StudentAbsence _studentAbsence) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_studentAbsence);
            }
        });
    }

    public void addTeacherAbsence(final TeacherAbsence _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addFollowUp(final FollowUp _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addTeacherFollowUp(final FollowUpTemplate _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addCanceledSession(final CanceledSession _canceledSession) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_canceledSession);
            }
        });
    }

    public void addSemester(final Semester _session) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_session);
            }
        });
    }

    /**
     * Students stored here are read back by getStudentList, which filters on their period field.
     */
    public void addStudent(final Student _student) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_student);
            }
        });
    }

    public void addEvaluation(final Evaluation _evaluation) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_evaluation);
            }
        });
    }

    /**
     * Stores a tab list, which getInfoTabList later finds by its lang field.
     */
    public void addInfoTabsList(final InfoTabList _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    /**
     * The four keys must match those getEvaluation filters on, with period compared against the
     * step field. The session is found through its sessionKey field, not through key. Both lookups
     * go through getRealm, which returns this transaction's instance on the same thread, so the
     * objects they return can be changed here.
     */
    public void setEvaluationSeen(final String pSessionKey, final String pPeriod, final String pSkillKey, final String pStudentKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // ici on met le champ newevaluationcount à zéro
                Session session = getSession(pSessionKey);
                // A missing session is skipped, and the evaluation half of the update still runs;
                // a missing evaluation is likewise skipped.
                if (session != null){
                    session.setNewEvaluationCount(0);
                }

                // et on met toutes les évaluations de cette session/période à vu
                Evaluation evaluation = getEvaluation(pSessionKey, pPeriod, pSkillKey, pStudentKey);
                // Only the first matching Evaluation is updated: each work in each of its
                // categories gets seen set to true. Example: an evaluation with two categories
                // holding three and two works sets five flags.
                if (evaluation != null){
                    for (EvaluationCategory evaluationCategory : evaluation.getCategoryList()) {
                        for (EvaluationWork evaluationWork : evaluationCategory.getEvaluationWorkList()) {
                            evaluationWork.setSee(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marking a news item as seen lowers getNotSeenNewsCount by one if it was unseen; an unknown
     * key changes nothing.
     */
    public void setNewsSeen(final String newsKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                News news = getNews(newsKey);
                if (news != null) {
                    news.setSeen(true);
                }
            }
        });
    }

    public void addInfoParent(final InfoParent _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addInfoRepondant(final InfoRepondant _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addInfoStudent(final InfoStudent _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addInfoFoyer(final InfoFoyer _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    /**
     * Folders stored here are found again by their id through getInboxFolder, which
     * changeInboxMessageFolder relies on.
     */
    public void addInboxFolder(final InboxFolder _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    /**
     * The upsert replaces the stored message wholesale, including its read flag and folder link,
     * with whatever the given object holds.
     */
    public void addInboxMessage(final InboxMessage _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addInboxReceiver(final InboxReceiver _data) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_data);
            }
        });
    }

    public void addNotification(final Notification _notification) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_notification);
            }
        });
    }

    public void addApp(final App _app) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(_app);
            }
        });
    }

    /**
     * Removes every stored notification, deleted or not.
     */
    public void removeAllNotifications() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Notification.class).findAll().deleteAllFromRealm();
            }
        });
    }

    public void removeAllApps() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(App.class).findAll().deleteAllFromRealm();
            }
        });
    }

    public void addNewsCategory(final NewsCategory pNewsCategory) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(pNewsCategory);
            }
        });
    }

    public void removeAllNewsCategory() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(NewsCategory.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Removes news items only; categories stored by addNewsCategory stay.
     */
    public void removeAllNews() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(News.class).findAll().deleteAllFromRealm();
            }
        });
    }

    public void removeAllMenuLink() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(MenuLink.class).findAll().deleteAllFromRealm();
            }
        });
    }

    public void removeAllStickers() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Sticker.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Matches on the message's key and deletes only the first row found; any other rows sharing
     * that key stay. Only getKey is read from the argument, so an unmanaged copy with the right
     * key is enough.
     */
    public void removeInboxMessage(final InboxMessage inboxMessage) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InboxMessage> rowToRemove = realm
                        .where(InboxMessage.class)
                        .equalTo("key", inboxMessage.getKey())
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteFirstFromRealm();
                }
            }
        });
    }

    /**
     * Same as removeInboxMessage but by folder key. Messages linking to the folder are not deleted
     * with it; Realm clears their link instead.
     */
    public void removeInboxFolder(final String key) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InboxFolder> rowToRemove = realm
                        .where(InboxFolder.class)
                        .equalTo("key", key)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteFirstFromRealm();
                }
            }
        });
    }

    /**
     * Scoped by both period and userKey, so rows with another userKey for the same period survive.
     * The isEmpty guard here and in the other removers only skips a delete that would do nothing.
     */
    public void removeSessionsForPeriod(final String period, final String currentUserKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Session> rowToRemove = realm
                        .where(Session.class)
                        .equalTo("period", period)
                        .equalTo("userKey", currentUserKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Month, year and user must all match. The ints are compared exactly as passed, so they must
     * follow the same numbering used when the absences were stored.
     */
    public void removeStudentAbsence(final int month, final int year, final String currentUserKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<StudentAbsence> rowToRemove = realm
                        .where(StudentAbsence.class)
                        .equalTo("month", month)
                        .equalTo("year", year)
                        .equalTo("userKey", currentUserKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * All three values must match. The date is compared as a string, so it must have exactly the
     * format it was stored with.
     */
    public void removeTeacherAbsence(final String sessionKey, final String period, final String date) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TeacherAbsence> rowToRemove = realm
                        .where(TeacherAbsence.class)
                        .equalTo("sessionKey", sessionKey)
                        .equalTo("period", period)
                        .equalTo("date", date)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Removes the user's follow-ups whatever their read or synchronisation state. A follow-up read
     * locally but not yet stamped by setFollowUpSynchronizedDate is dropped too.
     */
    public void removeFollowUp(final String currentUserKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FollowUp> rowToRemove = realm
                        .where(FollowUp.class)
                        .equalTo("userKey", currentUserKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Templates are removed for every school at once.
     */
    public void removeFollowUpTemplate() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FollowUpTemplate> rowToRemove = realm.where(FollowUpTemplate.class).findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Deletes cancellations whose dateInSeconds lies in the half-open range from getTime of the
     * begin date up to, but not including, getTime of the end date. The parameters are copied into
     * final locals so the anonymous transaction can capture them. A null date throws when getTime
     * runs inside the transaction, which rolls it back.
     */
    public void removeCanceledSessionForDate(Date _beginDate, Date _endDate) {

        final Date beginDate = _beginDate;
        final Date endDate = _endDate;

        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<CanceledSession> rowToRemove = realm
                        .where(CanceledSession.class)
                        .greaterThanOrEqualTo("dateInSeconds", beginDate.getTime())
                        .lessThan("dateInSeconds", endDate.getTime())
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Removes every agenda entry sharing this deleteKey, so one call can remove a group of
     * entries; removeAgendaEntry targets the id field instead.
     */
    public void deleteAgendaWithDeleteKey(final String deleteKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Agenda> rowToRemove = realm
                        .where(Agenda.class)
                        .equalTo("deleteKey", deleteKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * The given key is matched against the period field, the same field getStudentList(String)
     * filters on.
     */
    public void removeStudentListForSession(final String sessionKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Student> rowToRemove = realm
                        .where(Student.class)
                        .equalTo("period", sessionKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * The period argument is matched against the step field, as in getEvaluation. Every matching
     * Evaluation is removed, not just the first.
     */
    public void removeEvaluationForSession(final String sessionKey, final String period, final String skillKey, final String studentKey) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Evaluation> rowToRemove = realm
                        .where(Evaluation.class)
                        .equalTo("sessionKey", sessionKey)
                        .equalTo("step", period)
                        .equalTo("skillKey", skillKey)
                        .equalTo("studentKey", studentKey)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Removes InfoTab rows only; InfoTabList rows stored by addInfoTabsList are not touched.
     */
    public void removeInfoTabs() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InfoTab> rowToRemove = realm
                        .where(InfoTab.class)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Like the other removeInfo methods, this clears the whole table with no user or key filter.
     */
    public void removeInfoFoyer() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InfoFoyer> rowToRemove = realm
                        .where(InfoFoyer.class)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    public void removeInfoRepondant() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InfoRepondant> rowToRemove = realm
                        .where(InfoRepondant.class)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    public void removeInfoStudent() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InfoStudent> rowToRemove = realm
                        .where(InfoStudent.class)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    public void removeInfoParent() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<InfoParent> rowToRemove = realm
                        .where(InfoParent.class)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Deletes by id; if several rows share the id, all of them go.
     */
    public void removeAgendaEntry(final String id){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Agenda> rowToRemove = realm
                        .where(Agenda.class)
                        .equalTo("id", id)
                        .findAll();

                if (!rowToRemove.isEmpty()) {
                    rowToRemove.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * The message must be managed. If no folder has this id, getInboxFolder returns null and the
     * message's folder link is cleared. Its own folderId field is not changed here, so
     * getAllMessages and getInboxMessages still match it through that field.
     */
    public void changeInboxMessageFolder(final InboxMessage inboxMessage, final int folderId){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                InboxFolder inboxFolder = getInboxFolder(folderId);
                inboxMessage.setInboxFolder(inboxFolder);
            }
        });
    }

    /**
     * Messages are first collected, then flagged in a second pass. Every key must match a stored
     * message. For an unknown key getInboxMessage returns null, and the second loop throws a
     * NullPointerException. executeTransaction then cancels the transaction, so none of the flags
     * are saved.
     */
    public void setInboxMessagesAsRead(final List<String> key){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Request to get the list of objects
                List<InboxMessage> inboxMessageTo = new ArrayList<>();
                for (String s : key) {
                    inboxMessageTo.add(getInboxMessage(s));
                }

                // Défini le status car la liste existe maintenant
                for (InboxMessage inboxMessage : inboxMessageTo) {
                    inboxMessage.setRead(true);
                }
            }
        });
    }

    /**
     * Same rule for one key: an unknown key makes setRead throw, and the transaction is rolled
     * back.
     */
    public void setInboxMessageAsRead(final String key){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                InboxMessage inboxMessage = getInboxMessage(key);
                inboxMessage.setRead(true);
            }
        });
    }

    /**
     * Both path updaters write onto the passed object, which must be a managed attachment or
     * resource from this Realm. The path is stored as given, without checking that a file exists
     * there.
     */
    public void updateAttachmentLocalPath(final InboxAttachmentFile file, final String localPath){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                file.setLocalPath(localPath);
            }
        });
    }

    public void updateDocumentLocalPath(final SessionResource file, final String localPath){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                file.setLocalPath(localPath);
            }
        });
    }

    /**
     * Marks the notification read only; the deleted flag is unchanged, so it still appears in
     * getNotifications.
     */
    public void setNotificationRead(final Notification notification){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                notification.setRead(true);
            }
        });
    }

    /**
     * Like every list getter here, the result is a live RealmResults exposed as a List. It
     * refreshes itself after later commits and must stay on the calling thread. Apps come sorted
     * by type, ascending.
     */
    public List<App> getAppList(){
        return getRealm().where(App.class).sort("type").findAll();
    }

    /**
     * Filtered by type, unsorted.
     */
    public List<App> getAppList(int type){
        return getRealm().where(App.class).equalTo("type", type).findAll();
    }

    public List<MenuLink> getMenuLinkList(){
        return getRealm().where(MenuLink.class).findAll();
    }

    public List<Sticker> getStickerList(){
        return getRealm().where(Sticker.class).findAll();
    }

    public List<Agenda> getAgendaList() {
        return getRealm().where(Agenda.class).findAll();
    }

    /**
     * findFirst gives null when no entry has this id.
     */
    public Agenda getAgenda(String id) {
        return getRealm().where(Agenda.class).equalTo("id", id).findFirst();
    }

    /**
     * Calendar.MONTH counts from zero, so the stored month is compared with MONTH + 1. Example: a
     * Calendar set to the 5th of the third month gives MONTH 2, so the query asks for month 3, day
     * 5. Time of day plays no part beyond choosing these three fields.
     */
    public List<Agenda> getAgendaForDate(Calendar date, String _userKey) {
        return getRealm()
                .where(Agenda.class)
                .equalTo("year", date.get(Calendar.YEAR))
                .equalTo("month", date.get(Calendar.MONTH) + 1)
                .equalTo("day", date.get(Calendar.DAY_OF_MONTH))
                .equalTo("userKey", _userKey)
                .findAll();
    }

    /**
     * A message matches if its linked folder has this id or if its own folderId field holds it, so
     * messages without a folder link are still found. Results are unsorted, unlike
     * getInboxMessages.
     */
    public List<InboxMessage> getAllMessages(int _folderId){
        return getRealm()
                .where(InboxMessage.class)
                .equalTo("inboxFolder.id", _folderId)
                .or()
                .equalTo("folderId", _folderId)
                .findAll();
    }

    /**
     * Compared against the time of this call: entries whose reminderDate is at or before now
     * match, however long ago that was.
     */
    public List<Agenda> getAgendaReminder() {
        return getRealm()
                .where(Agenda.class)
                .lessThanOrEqualTo("reminderDate", Calendar.getInstance().getTime())
                .findAll();
    }

    public List<Agenda> getAgendaAutoReminder() {
        return getRealm().where(Agenda.class).equalTo("autoReminderEnabled", true).findAll();
    }

    /**
     * Expects month in the same numbering getAgendaForDate builds. Sorted by fullDayOrder,
     * ascending, and returned as RealmResults rather than a plain List.
     */
    public RealmResults<Agenda> getAgendaListForMonth(int year, int month, String userKey) {
        return getRealm()
                .where(Agenda.class)
                .equalTo("month", month)
                .equalTo("year", year)
                .equalTo("userKey", userKey)
                .sort("fullDayOrder")
                .findAll();
    }

    /**
     * Sorted by title, then by code among sessions sharing a title.
     */
    public List<Session> getSessionList(String _period, String userKey) {
        return getRealm()
                .where(Session.class)
                .equalTo("period", _period)
                .equalTo("userKey", userKey)
                .sort("title", Sort.ASCENDING, "code", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Newest first by dateTime.
     */
    public List<FollowUp> getFollowUpList(String userKey) {
        return getRealm()
                .where(FollowUp.class)
                .equalTo("userKey", userKey)
                .sort("dateTime", Sort.DESCENDING)
                .findAll();
    }

    public FollowUp getFollowUp(String key) {
        return getRealm()
                .where(FollowUp.class)
                .equalTo("key", key)
                .findFirst();
    }

    /**
     * If several templates share the school value, the first one found is returned; none gives
     * null.
     */
    public FollowUpTemplate getFollowUpTemplate(int _school) {
        return getRealm()
                .where(FollowUpTemplate.class)
                .equalTo("school", _school)
                .findFirst();
    }

    /**
     * Lists follow-ups read on this device but not yet synchronised. setFollowUpLocalDate puts a
     * follow-up into this list, and setFollowUpSynchronizedDate takes it out again.
     */
    public List<FollowUp> getFollowUpReadList() {
        return getRealm()
                .where(FollowUp.class)
                .equalTo("isRead", true)
                .isNotNull("readLocalDate")
                .isNull("readSynchronizedDate")
                .findAll();
    }

    /**
     * Begins and commits by hand rather than through executeTransaction. If a setter throws, the
     * transaction stays open until tryCancelTransaction is called. The object must be managed, and
     * the local date is taken at the moment of the call.
     */
    public void setFollowUpLocalDate(FollowUp followUp) {
        Realm db = getRealm();
        db.beginTransaction();
        followUp.setReadLocalDate(Calendar.getInstance().getTime());
        followUp.setRead(true);
        db.commitTransaction();
    }

    /**
     * All keys are stamped in one transaction, each with the current time read separately; unknown
     * keys are skipped. Once stamped, a follow-up leaves getFollowUpReadList because its
     * readSynchronizedDate is no longer null.
     */
    public void setFollowUpSynchronizedDate(List<String> keys) {
        Realm db = getRealm();
        db.beginTransaction();
        for (String key : keys) {
            FollowUp followUp = db.where(FollowUp.class)
                    .equalTo("key", key)
                    .findFirst();

            if (followUp != null) {
                followUp.setReadSynchronizedDate(Calendar.getInstance().getTime());
            }
        }
        db.commitTransaction();
    }

    /**
     * Newest first by date. The filters match removeStudentAbsence, so the same month, year and
     * user select exactly the rows it would delete.
     */
    public List<StudentAbsence> getStudentAbsenceList(int month, int year, String userKey) {
        return getRealm()
                .where(StudentAbsence.class)
                .equalTo("month", month)
                .equalTo("userKey", userKey)
                .equalTo("year", year)
                .sort("date", Sort.DESCENDING)
                .findAll();
    }

    public TeacherAbsence getTeacherAbsence(String sessionKey, String period, String date) {
        return getRealm()
                .where(TeacherAbsence.class)
                .equalTo("sessionKey", sessionKey)
                .equalTo("period", period)
                .equalTo("date", date)
                .findFirst();
    }

    /**
     * Sorted by the stored normalizedName field, ascending.
     */
    public List<Student> getStudentList(String period) {
        return getRealm()
                .where(Student.class)
                .equalTo("period", period)
                .sort("normalizedName")
                .findAll();
    }

    /**
     * Returns the first Evaluation matching all four keys, or null; setEvaluationSeen relies on
     * that null to skip marking.
     */
    public Evaluation getEvaluation(String sessionKey, String step, String skillKey, String studentKey) {
        return getRealm()
                .where(Evaluation.class)
                .equalTo("sessionKey", sessionKey)
                .equalTo("step", step)
                .equalTo("skillKey", skillKey)
                .equalTo("studentKey", studentKey)
                .findFirst();
    }

    /**
     * Only the sessionKey field is matched. When a session has several steps, skills or students,
     * the first stored match is returned.
     */
    public Evaluation getEvaluation(String pKey) {
        return getRealm()
                .where(Evaluation.class)
                .equalTo("sessionKey", pKey)
                .findFirst();
    }

    /**
     * Null when no list was stored for this lang.
     */
    public InfoTabList getInfoTabList(String lang) {
        return getRealm()
                .where(InfoTabList.class)
                .equalTo("lang", lang)
                .findFirst();
    }

    public List<Student> getStudentList() {
        return getRealm().where(Student.class).findAll();
    }

    public List<InfoTabList> getInfoTabLists() {
        return getRealm().where(InfoTabList.class).findAll();
    }

    public List<InfoStudent> getInfoStudents() {
        return getRealm().where(InfoStudent.class).findAll();
    }

    public List<InfoFoyer> getInfoFoyer() {
        return getRealm().where(InfoFoyer.class).findAll();
    }

    /**
     * Sorted by the order field, ascending.
     */
    public List<InfoRepondant> getInfoRepondant() {
        return getRealm().where(InfoRepondant.class).sort("order").findAll();
    }

    public InfoStudent getInfoStudent(String key) {
        return getRealm().where(InfoStudent.class).equalTo("key", key).findFirst();
    }

    public List<InfoParent> getInfoParents() {
        return getRealm().where(InfoParent.class).findAll();
    }

    public List<InboxFolder> getInboxFolders() {
        return getRealm().where(InboxFolder.class).findAll();
    }

    public InboxFolder getInboxFolder(int id) {
        return getRealm().where(InboxFolder.class).equalTo("id", id).findFirst();
    }

    public InboxReceiver getInboxReceiver(String key) {
        return getRealm().where(InboxReceiver.class).equalTo("key", key).findFirst();
    }

    public InboxReceiver getInboxReceiver(int id) {
        return getRealm().where(InboxReceiver.class).equalTo("id", id).findFirst();
    }

    /**
     * Starts with period, session and the student receiver type. When _showParent is false it
     * narrows to rows whose isParent is false; when true, both kinds are kept. RealmQuery methods
     * change the query in place, which is why the return value of equalTo can be ignored here.
     * Sorted by sort, then nameNormalized.
     */
    public List<InboxReceiver> getInboxStudentReceivers(String _period, String _sessionKey, boolean _showParent) {
        RealmQuery<InboxReceiver> inboxReceiverRealmQuery = getRealm()
                .where(InboxReceiver.class)
                .equalTo("period", _period)
                .equalTo("sessionKey", _sessionKey)
                .equalTo("receiverType", InboxReceiver.RECEIVER_TYPE.STUDENT.name());

        if (!_showParent) {
            inboxReceiverRealmQuery.equalTo("isParent", false);
        }

        return inboxReceiverRealmQuery.sort(new String[]{"sort", "nameNormalized"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAll();
    }

    /**
     * Receiver types are compared by enum name, so the stored receiverType strings must equal
     * those names exactly.
     */
    public List<InboxReceiver> getInboxTeacherReceivers(String _period, String _byType) {
        return getRealm().where(InboxReceiver.class).equalTo("period", _period).equalTo("type", _byType).equalTo("receiverType", InboxReceiver.RECEIVER_TYPE.TEACHER.name()).sort("nameNormalized").findAll();
    }

    public List<InboxReceiver> getInboxDepartmentReceivers(String _period) {
        return getRealm().where(InboxReceiver.class).equalTo("period", _period).equalTo("receiverType", InboxReceiver.RECEIVER_TYPE.DEPARTMENT.name()).sort("nameNormalized").findAll();
    }

    /**
     * Not filtered by period, unlike the other receiver lists.
     */
    public List<InboxReceiver> getInboxParentReceivers() {
        return getRealm().where(InboxReceiver.class).equalTo("receiverType", InboxReceiver.RECEIVER_TYPE.PARENT.name()).sort("nameNormalized").findAll();
    }

    public InboxMessage getInboxMessage(String key) {
        return getRealm().where(InboxMessage.class).equalTo("key", key).findFirst();
    }

    /**
     * Pages through one folder, newest first. The full result is copied into an ArrayList, and a
     * subList is cut from the copy and clamped at its end. Example: 25 messages, offset 20, count
     * 10 gives finalCount 30, clamped to 25, so five messages; an offset of 25 or more gives an
     * empty list. The returned view still holds Realm objects bound to this thread. A negative
     * offset, or offset + count overflowing int, makes subList throw.
     */
    public List<InboxMessage> getInboxMessages(int folderId, int offset, int count) {

        RealmResults<InboxMessage> all = getRealm().where(InboxMessage.class).equalTo("inboxFolder.id", folderId).or().equalTo("folderId", folderId).sort("date", Sort.DESCENDING).findAll();

        if (offset < all.size()) {
            int finalCount = offset + count;
            List<InboxMessage> messages = new ArrayList<>(all);
            return messages.subList(offset, finalCount > messages.size() ? messages.size() : finalCount);
        } else {
            return new ArrayList<>();
        }
    }

    public List<Notification> getNotificationsEvenDeleted() {
        return getRealm().where(Notification.class).sort("date", Sort.DESCENDING).findAll();
    }

    /**
     * sendToAll is stored as an int, so the boolean is mapped to 1 or 0. Deleted notifications are
     * excluded, and the rest come newest first.
     */
    public List<Notification> getNotifications(boolean pSendToAll) {
        return getRealm()
                .where(Notification.class)
                .equalTo("sendToAll", pSendToAll ? 1 : 0)
                .equalTo("deleted", false)
                .sort("date", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Gives null both when no notification has this id and when it is marked deleted.
     */
    public Notification getNotification(String _id) {
        return getRealm().where(Notification.class).equalTo("id", _id).equalTo("deleted", false).findFirst();
    }

    /**
     * Counts on the read flag alone, across all notifications including deleted ones.
     */
    public long getUnReadNotificationCount() {
        return getRealm().where(Notification.class).equalTo("read", false).count();
    }

    /**
     * Counted across all news, whatever their category.
     */
    public long getNotSeenNewsCount() {
        return getRealm().where(News.class).equalTo("seen", false).count();
    }

    /**
     * Looks up by the sessionKey field, while getSessionByKey below uses the key field, so the
     * same string can find different sessions.
     */
    public Session getSession(String sessionKey) {
        return getRealm().where(Session.class).equalTo("sessionKey", sessionKey).findFirst();
    }

    public Session getSessionByKey(String key) {
        return getRealm().where(Session.class).equalTo("key", key).findFirst();
    }

    public Student getStudent(String studentKey) {
        return getRealm().where(Student.class).equalTo("key", studentKey).findFirst();
    }

    public NewsCategory getNewsCategory(String key) {
        return getRealm().where(NewsCategory.class).equalTo("key", key).findFirst();
    }

    public News getNews(String key) {
        return getRealm().where(News.class).equalTo("key", key).findFirst();
    }

    public List<News> getAllNews() {
        return getRealm().where(News.class).findAll();
    }

    public List<NewsCategory> getAllNewsCategory() {
        return getRealm().where(NewsCategory.class).findAll();
    }

    /**
     * Builds a window from one day before _fromDate, inclusive, to fourteen days after it,
     * exclusive, keeping its time of day; Calendar.add carries across month and year ends.
     * Example: _fromDate at 09:00 on day D gives day D-1 09:00 up to day D+14 09:00, sorted by
     * date ascending. A null _fromDate throws at the log call.
     */
    public RealmResults<CanceledSession> getCanceledSessionList(Date _fromDate) {

        Logg.w("db", "greaterThanOrEqualTo " + _fromDate.getTime());

        Calendar beginDate = Calendar.getInstance();
        beginDate.setTime(_fromDate);
        beginDate.add(Calendar.DAY_OF_YEAR, -1);

        Calendar nextDate = Calendar.getInstance();
        nextDate.setTime(_fromDate);
        nextDate.add(Calendar.DAY_OF_YEAR, 14);

        return getRealm().where(CanceledSession.class)
                .greaterThanOrEqualTo("date", beginDate.getTime())
                .lessThan("date", nextDate.getTime())
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Latest beginDate first.
     */
    public List<Semester> getSemesterList() {
        // sort
        return getRealm().where(Semester.class).sort("beginDate", Sort.DESCENDING).findAll();
    }

    /**
     * Opens a transaction, runs the callback and commits. The callback gets no Realm, so it writes
     * through getRealm or this class's getters on the same thread, which return the instance
     * already in the transaction. The executeTransaction-based methods here cannot be called
     * inside it, since Realm forbids nested transactions. If the callback throws, the commit is
     * skipped and the transaction stays open until tryCancelTransaction.
     */
    public void executeInTransaction(RealmTransactionCallback transactionCallback) {
        Realm realm = getRealm();
        realm.beginTransaction();
        transactionCallback.onTransactionBegin();
        realm.commitTransaction();
    }

    /**
     * Cancels the write transaction open on this thread's instance, discarding its uncommitted
     * changes. Any exception it raises is printed and swallowed, so callers can use it whether or
     * not a transaction is open.
     */
    public void tryCancelTransaction(){
        try{
            getRealm().cancelTransaction();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Closes one reference to this thread's instance. Realm counts each getInstance call, and the
     * instance stays open until as many closes have been made.
     */
    private void close(){
        getRealm().close();
    }


}
