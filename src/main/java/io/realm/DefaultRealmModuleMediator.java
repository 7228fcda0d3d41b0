/*
 * Routes each persistence operation of the Realm library to the proxy class of one of 42 model
 * types. Each dispatching method works out a model class, either from a Class argument or from an
 * object. For an object that is a RealmObjectProxy, the superclass is taken instead. The method
 * then walks an if-else chain of exact equals tests and calls the matching proxy's static method
 * with its own arguments. MODEL_CLASSES and the schema map list the same 42 types, and any other
 * class ends at getMissingProxyClassException. Only newInstance touches shared state: it fills
 * BaseRealm's object context before building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.model.CanceledSession;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.FollowUpConfirmationDate;
import com.ixlavio.scolarit.coba.model.FollowUpTemplate;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateComment;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateConsequence;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateGrouping;
import com.ixlavio.scolarit.coba.model.InboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.InboxFolder;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoFoyer;
import com.ixlavio.scolarit.coba.model.InfoFoyerReason;
import com.ixlavio.scolarit.coba.model.InfoParent;
import com.ixlavio.scolarit.coba.model.InfoRepondant;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.InfoTab;
import com.ixlavio.scolarit.coba.model.InfoTabList;
import com.ixlavio.scolarit.coba.model.MenuLink;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.model.Place;
import com.ixlavio.scolarit.coba.model.Semester;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionLesson;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.model.SessionSkill;
import com.ixlavio.scolarit.coba.model.Step;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.StudentAbsence;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.model.TeacherAbsence;
import com.ixlavio.scolarit.coba.model.TeacherAbsenceItem;
import com.ixlavio.scolarit.coba.model.TeacherAvailability;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the class as a Realm module mediator. The 42 model types appear in 15 places that must
 * stay aligned: MODEL_CLASSES, the schema map and 13 if-else chains (each collection method holds
 * two chains). A type left out of one chain reaches getMissingProxyClassException in that one
 * operation while the other chains accept it. A new model therefore needs an entry in all 15
 * places.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the 42 model classes this mediator dispatches. It is filled once when the class
     * loads, and getModelClasses hands out this same instance on every call. Its contents must
     * equal the key set of getExpectedObjectSchemaInfoMap and the branches of every chain below,
     * because nothing in this class checks that they agree.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 42 matches the entry count. The backing HashMap rounds it up to a 64-slot table
        // whose 0.75 load factor allows 48 entries, so the 42 adds below never cause a rehash.
        // This local set can only be reached through the unmodifiable wrapper made at the end of
        // the block.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(42);
        // A HashSet keeps no insertion order, so the order of these adds has no effect on the set,
        // and iterating getModelClasses follows hash order. The chains below test classes in this
        // same sequence, and there the position does matter for cost: a class's place in the list
        // is the number of equals calls needed to reach it.
        modelClasses.add(InfoStudent.class);
        modelClasses.add(FileInfo.class);
        modelClasses.add(Evaluation.class);
        modelClasses.add(InfoRepondant.class);
        modelClasses.add(InfoFoyer.class);
        modelClasses.add(FollowUpTemplateComment.class);
        modelClasses.add(Sticker.class);
        modelClasses.add(FollowUpTemplate.class);
        modelClasses.add(InboxMessage.class);
        modelClasses.add(InfoParent.class);
        modelClasses.add(InfoTab.class);
        modelClasses.add(Place.class);
        modelClasses.add(EvaluationWork.class);
        modelClasses.add(Notification.class);
        modelClasses.add(TeacherAvailability.class);
        modelClasses.add(Agenda.class);
        modelClasses.add(News.class);
        modelClasses.add(MenuLink.class);
        modelClasses.add(EvaluationCategory.class);
        modelClasses.add(SessionLesson.class);
        modelClasses.add(FollowUpTemplateGrouping.class);
        modelClasses.add(SessionResource.class);
        modelClasses.add(FollowUpConfirmationDate.class);
        modelClasses.add(CanceledSession.class);
        modelClasses.add(NewsCategory.class);
        modelClasses.add(StudentAbsence.class);
        modelClasses.add(TeacherAbsence.class);
        modelClasses.add(FollowUpTemplateConsequence.class);
        modelClasses.add(InboxReceiver.class);
        modelClasses.add(Step.class);
        modelClasses.add(FollowUp.class);
        modelClasses.add(App.class);
        modelClasses.add(SessionSkill.class);
        // Student, InfoStudent (the first entry) and StudentAbsence are separate entries. Class
        // objects compare by identity, so each counts once and none stands in for another,
        // whatever their names share.
        modelClasses.add(Student.class);
        modelClasses.add(Semester.class);
        modelClasses.add(Session.class);
        modelClasses.add(Teacher.class);
        modelClasses.add(InfoTabList.class);
        modelClasses.add(InboxFolder.class);
        modelClasses.add(TeacherAbsenceItem.class);
        modelClasses.add(InboxAttachmentFile.class);
        // InfoFoyerReason is the 42nd and last add. This matches the capacity above and the last
        // branch of every chain, where reaching it costs 42 equals calls.
        modelClasses.add(InfoFoyerReason.class);
        // Collections.unmodifiableSet makes add, remove or clear on the returned set throw
        // UnsupportedOperationException. The modifiable local goes out of scope at the end of this
        // block, so the 42 entries stay fixed for the life of the class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Collects the schema description the library expects for each model type, keyed by model
     * class. Each value comes from the matching proxy's static getExpectedObjectSchemaInfo, so the
     * schema details live in the proxies and this method only gathers them. There is no checkClass
     * and no exception path here: every call returns all 42 entries. Keys are model classes, the
     * same form the dispatch methods reduce objects to, never proxy classes.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so each caller owns a map it can change without
        // affecting later calls. The cost is 42 proxy calls per invocation. As with the set,
        // capacity 42 yields a 64-slot table with room for 48 entries, so filling it never
        // rehashes.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(42);
        // Each line pairs a model class with its own proxy's result. Pairing a class with another
        // type's proxy would still compile but would describe the wrong schema, so check both
        // names when editing. A repeated key would replace the earlier value and leave one type
        // without any description.
        infoMap.put(InfoStudent.class, io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FileInfo.class, io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Evaluation.class, io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoRepondant.class, io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoFoyer.class, io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUpTemplateComment.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sticker.class, io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUpTemplate.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxMessage.class, io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoParent.class, io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoTab.class, io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Place.class, io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EvaluationWork.class, io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Notification.class, io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TeacherAvailability.class, io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Agenda.class, io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(News.class, io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MenuLink.class, io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EvaluationCategory.class, io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionLesson.class, io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUpTemplateGrouping.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionResource.class, io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUpConfirmationDate.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CanceledSession.class, io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewsCategory.class, io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StudentAbsence.class, io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TeacherAbsence.class, io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUpTemplateConsequence.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxReceiver.class, io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Step.class, io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FollowUp.class, io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(App.class, io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionSkill.class, io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Student.class, io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Semester.class, io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Session.class, io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Teacher.class, io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoTabList.class, io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxFolder.class, io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TeacherAbsenceItem.class, io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxAttachmentFile.class, io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoFoyerReason.class, io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map holds exactly 42 entries, one per element of MODEL_CLASSES, since the
        // keys above match the set entry for entry.
        return infoMap;
    }

    /**
     * Returns the column metadata for one model type by handing schemaInfo to that type's proxy
     * factory. The branch is chosen by exact class equality, so clazz must be the model class
     * itself. Passing a proxy class, such as the one for InfoStudent, matches no branch and ends
     * in the exception at the bottom. Lookup cost follows chain position: InfoStudent is found on
     * the first test and InfoFoyerReason on the 42nd.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, validates clazz before any comparison. A
        // null clazz could not get through the chain anyway, because clazz.equals would throw
        // NullPointerException on the first test.
        checkClass(clazz);

        if (clazz.equals(InfoStudent.class)) {
            // schemaInfo goes to the proxy unchanged, and the proxy's result is returned as is,
            // typed as the ColumnInfo base class. This method adds nothing of its own to the
            // column data.
            return io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FileInfo.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Evaluation.class)) {
            // Evaluation (3rd) is tested ahead of EvaluationWork (13th) and EvaluationCategory
            // (19th). Exact equality keeps each on its own proxy, so reordering these branches
            // would change only how many comparisons a lookup takes, not which proxy answers.
            return io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoRepondant.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoFoyer.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sticker.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxMessage.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoParent.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoTab.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Place.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EvaluationWork.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeacherAvailability.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Agenda.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuLink.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EvaluationCategory.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionLesson.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionResource.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CanceledSession.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsCategory.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StudentAbsence.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeacherAbsence.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxReceiver.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Step.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FollowUp.class)) {
            // FollowUp is the 31st test and comes after FollowUpTemplate (8th) and four other
            // types whose names begin the same way. None of them can capture it, and reaching it
            // costs 31 equals calls.
            return io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(App.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionSkill.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Student.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Semester.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Session.class)) {
            // Session is tested only after SessionLesson, SessionResource and SessionSkill.
            // Because Class equality compares exact types, those earlier branches never take a
            // Session, and the 36th test is the first that can match.
            return io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Teacher.class)) {
            // Teacher, at position 37, sits among TeacherAvailability (15), TeacherAbsence (27)
            // and TeacherAbsenceItem (40), each with its own branch and proxy. A lookup for
            // Teacher costs 37 comparisons.
            return io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoTabList.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxFolder.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class outside the 42 ends here, including a proxy class and any subclass of a
            // model. The exception object is built by getMissingProxyClassException and thrown, so
            // the method either returns a proxy's result or throws; it has no other way out.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its name using string literals rather than reflection. Because the
     * names are literals, renaming a class does not change what this method returns; a rename must
     * be mirrored here by hand, or the returned name and the Java name will differ. For example,
     * InfoStudent.class yields "InfoStudent".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same checkClass validation as in createColumnInfo runs before any literal is chosen.
        // A class it lets through but that is not among the 42 still ends at the final throw.
        checkClass(clazz);

        if (clazz.equals(InfoStudent.class)) {
            // Each literal equals the simple name of the class tested just above it, one to one.
            // InfoFoyerReason.class, the last case, yields "InfoFoyerReason". Keep that match when
            // adding a type, and never reuse a literal for two classes, or two types would report
            // the same name.
            return "InfoStudent";
        } else if (clazz.equals(FileInfo.class)) {
            return "FileInfo";
        } else if (clazz.equals(Evaluation.class)) {
            return "Evaluation";
        } else if (clazz.equals(InfoRepondant.class)) {
            return "InfoRepondant";
        } else if (clazz.equals(InfoFoyer.class)) {
            return "InfoFoyer";
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return "FollowUpTemplateComment";
        } else if (clazz.equals(Sticker.class)) {
            return "Sticker";
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return "FollowUpTemplate";
        } else if (clazz.equals(InboxMessage.class)) {
            return "InboxMessage";
        } else if (clazz.equals(InfoParent.class)) {
            return "InfoParent";
        } else if (clazz.equals(InfoTab.class)) {
            return "InfoTab";
        } else if (clazz.equals(Place.class)) {
            return "Place";
        } else if (clazz.equals(EvaluationWork.class)) {
            return "EvaluationWork";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(TeacherAvailability.class)) {
            return "TeacherAvailability";
        } else if (clazz.equals(Agenda.class)) {
            return "Agenda";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(MenuLink.class)) {
            return "MenuLink";
        } else if (clazz.equals(EvaluationCategory.class)) {
            return "EvaluationCategory";
        } else if (clazz.equals(SessionLesson.class)) {
            return "SessionLesson";
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return "FollowUpTemplateGrouping";
        } else if (clazz.equals(SessionResource.class)) {
            return "SessionResource";
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return "FollowUpConfirmationDate";
        } else if (clazz.equals(CanceledSession.class)) {
            return "CanceledSession";
        } else if (clazz.equals(NewsCategory.class)) {
            return "NewsCategory";
        } else if (clazz.equals(StudentAbsence.class)) {
            return "StudentAbsence";
        } else if (clazz.equals(TeacherAbsence.class)) {
            return "TeacherAbsence";
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return "FollowUpTemplateConsequence";
        } else if (clazz.equals(InboxReceiver.class)) {
            return "InboxReceiver";
        } else if (clazz.equals(Step.class)) {
            return "Step";
        } else if (clazz.equals(FollowUp.class)) {
            return "FollowUp";
        } else if (clazz.equals(App.class)) {
            return "App";
        } else if (clazz.equals(SessionSkill.class)) {
            return "SessionSkill";
        } else if (clazz.equals(Student.class)) {
            // "Student" is returned only for Student itself. InfoStudent and StudentAbsence have
            // their own literals, so the 42 names stay distinct even where the class names
            // overlap.
            return "Student";
        } else if (clazz.equals(Semester.class)) {
            return "Semester";
        } else if (clazz.equals(Session.class)) {
            return "Session";
        } else if (clazz.equals(Teacher.class)) {
            return "Teacher";
        } else if (clazz.equals(InfoTabList.class)) {
            return "InfoTabList";
        } else if (clazz.equals(InboxFolder.class)) {
            return "InboxFolder";
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return "TeacherAbsenceItem";
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return "InboxAttachmentFile";
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return "InfoFoyerReason";
        } else {
            // Unknown classes get the same exception as in createColumnInfo, so no name is ever
            // made up for a type outside the 42.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy object of the requested model type, tied to a row. The realm, row,
     * column info, default-value flag and excluded fields are not passed to the proxy constructor.
     * Instead they are stored in BaseRealm's object context first, and the no-argument constructor
     * runs while they are set. The context is the only channel through which these values travel
     * here, and the try/finally keeps it filled only for the length of this call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object comes from the static BaseRealm.objectContext holder and outlives
        // this call. That is why it must be emptied in the finally block below rather than left
        // for the next caller.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Any other type throws
            // ClassCastException inside the try, and the finally still runs. Filling the context
            // before checkClass means even a rejected clazz passes through the cleanup.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, after the context is filled. If it throws, the
            // finally block still clears the context, so the next newInstance does not start with
            // this call's row.
            checkClass(clazz);

            if (clazz.equals(InfoStudent.class)) {
                // The proxy is built with its no-argument constructor, and clazz.cast checks that
                // it is an instance of InfoStudent, throwing ClassCastException otherwise. The
                // return value is computed first; then the finally block clears the context; only
                // after that does the object reach the caller.
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy());
            } else if (clazz.equals(FileInfo.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy());
            } else if (clazz.equals(Evaluation.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy());
            } else if (clazz.equals(InfoRepondant.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy());
            } else if (clazz.equals(InfoFoyer.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy());
            } else if (clazz.equals(FollowUpTemplateComment.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy());
            } else if (clazz.equals(Sticker.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy());
            } else if (clazz.equals(FollowUpTemplate.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy());
            } else if (clazz.equals(InboxMessage.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy());
            } else if (clazz.equals(InfoParent.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy());
            } else if (clazz.equals(InfoTab.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy());
            } else if (clazz.equals(Place.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy());
            } else if (clazz.equals(EvaluationWork.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy());
            } else if (clazz.equals(TeacherAvailability.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy());
            } else if (clazz.equals(Agenda.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy());
            } else if (clazz.equals(News.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy());
            } else if (clazz.equals(MenuLink.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy());
            } else if (clazz.equals(EvaluationCategory.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy());
            } else if (clazz.equals(SessionLesson.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy());
            } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy());
            } else if (clazz.equals(SessionResource.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy());
            } else if (clazz.equals(FollowUpConfirmationDate.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy());
            } else if (clazz.equals(CanceledSession.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy());
            } else if (clazz.equals(NewsCategory.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy());
            } else if (clazz.equals(StudentAbsence.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy());
            } else if (clazz.equals(TeacherAbsence.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy());
            } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy());
            } else if (clazz.equals(InboxReceiver.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy());
            } else if (clazz.equals(Step.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy());
            } else if (clazz.equals(FollowUp.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy());
            } else if (clazz.equals(App.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy());
            } else if (clazz.equals(SessionSkill.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy());
            } else if (clazz.equals(Student.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy());
            } else if (clazz.equals(Semester.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy());
            } else if (clazz.equals(Session.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy());
            } else if (clazz.equals(Teacher.class)) {
                // For Teacher the 37th test matches. Whichever branch returns, the finally block
                // runs after the proxy is created and cast, never before.
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy());
            } else if (clazz.equals(InfoTabList.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy());
            } else if (clazz.equals(InboxFolder.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy());
            } else if (clazz.equals(TeacherAbsenceItem.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy());
            } else if (clazz.equals(InboxAttachmentFile.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy());
            } else if (clazz.equals(InfoFoyerReason.class)) {
                return clazz.cast(new io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy());
            } else {
                // Throwing from inside the try still runs the finally block. An unsupported class
                // therefore leaves no row, column info or excluded fields behind in the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The clear pairs with the set above. On a normal return and on any exception the
            // context is emptied, so a later newInstance never sees values left over from this
            // call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared MODEL_CLASSES instance without copying it. Any caller that tries to add
     * or remove gets UnsupportedOperationException, and every caller sees the same 42 classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the proxy of its model type and returns what that proxy
     * returns. The update flag and the cache, a map from model objects to proxies owned by the
     * caller, go to the proxy unchanged. Unlike the methods that take a Class, no checkClass runs
     * here: the class comes from obj itself. A null obj therefore fails with NullPointerException
     * at getClass, before any branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An unmanaged InfoStudent gives InfoStudent.class directly. A managed one is a
        // RealmObjectProxy, so its superclass is taken, and for a proxy that extends InfoStudent
        // that is again InfoStudent.class; both cases choose the same branch. A subclass of a
        // model that is not a RealmObjectProxy keeps its own class and matches no branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(InfoStudent.class)) {
            // The cast (InfoStudent) obj cannot fail here: clazz equals InfoStudent only when
            // obj's class is InfoStudent or directly extends it. clazz.cast then checks the
            // proxy's returned object against the same type.
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.copyOrUpdate(realm, (InfoStudent) obj, update, cache));
        } else if (clazz.equals(FileInfo.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.copyOrUpdate(realm, (FileInfo) obj, update, cache));
        } else if (clazz.equals(Evaluation.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.copyOrUpdate(realm, (Evaluation) obj, update, cache));
        } else if (clazz.equals(InfoRepondant.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.copyOrUpdate(realm, (InfoRepondant) obj, update, cache));
        } else if (clazz.equals(InfoFoyer.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.copyOrUpdate(realm, (InfoFoyer) obj, update, cache));
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.copyOrUpdate(realm, (FollowUpTemplateComment) obj, update, cache));
        } else if (clazz.equals(Sticker.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.copyOrUpdate(realm, (Sticker) obj, update, cache));
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.copyOrUpdate(realm, (FollowUpTemplate) obj, update, cache));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.copyOrUpdate(realm, (InboxMessage) obj, update, cache));
        } else if (clazz.equals(InfoParent.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.copyOrUpdate(realm, (InfoParent) obj, update, cache));
        } else if (clazz.equals(InfoTab.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.copyOrUpdate(realm, (InfoTab) obj, update, cache));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.copyOrUpdate(realm, (Place) obj, update, cache));
        } else if (clazz.equals(EvaluationWork.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.copyOrUpdate(realm, (EvaluationWork) obj, update, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.copyOrUpdate(realm, (Notification) obj, update, cache));
        } else if (clazz.equals(TeacherAvailability.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.copyOrUpdate(realm, (TeacherAvailability) obj, update, cache));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.copyOrUpdate(realm, (Agenda) obj, update, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.copyOrUpdate(realm, (News) obj, update, cache));
        } else if (clazz.equals(MenuLink.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.copyOrUpdate(realm, (MenuLink) obj, update, cache));
        } else if (clazz.equals(EvaluationCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.copyOrUpdate(realm, (EvaluationCategory) obj, update, cache));
        } else if (clazz.equals(SessionLesson.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.copyOrUpdate(realm, (SessionLesson) obj, update, cache));
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.copyOrUpdate(realm, (FollowUpTemplateGrouping) obj, update, cache));
        } else if (clazz.equals(SessionResource.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, (SessionResource) obj, update, cache));
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.copyOrUpdate(realm, (FollowUpConfirmationDate) obj, update, cache));
        } else if (clazz.equals(CanceledSession.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.copyOrUpdate(realm, (CanceledSession) obj, update, cache));
        } else if (clazz.equals(NewsCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.copyOrUpdate(realm, (NewsCategory) obj, update, cache));
        } else if (clazz.equals(StudentAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.copyOrUpdate(realm, (StudentAbsence) obj, update, cache));
        } else if (clazz.equals(TeacherAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.copyOrUpdate(realm, (TeacherAbsence) obj, update, cache));
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.copyOrUpdate(realm, (FollowUpTemplateConsequence) obj, update, cache));
        } else if (clazz.equals(InboxReceiver.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.copyOrUpdate(realm, (InboxReceiver) obj, update, cache));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.copyOrUpdate(realm, (Step) obj, update, cache));
        } else if (clazz.equals(FollowUp.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.copyOrUpdate(realm, (FollowUp) obj, update, cache));
        } else if (clazz.equals(App.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.copyOrUpdate(realm, (App) obj, update, cache));
        } else if (clazz.equals(SessionSkill.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.copyOrUpdate(realm, (SessionSkill) obj, update, cache));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.copyOrUpdate(realm, (Student) obj, update, cache));
        } else if (clazz.equals(Semester.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.copyOrUpdate(realm, (Semester) obj, update, cache));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.copyOrUpdate(realm, (Session) obj, update, cache));
        } else if (clazz.equals(Teacher.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.copyOrUpdate(realm, (Teacher) obj, update, cache));
        } else if (clazz.equals(InfoTabList.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.copyOrUpdate(realm, (InfoTabList) obj, update, cache));
        } else if (clazz.equals(InboxFolder.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.copyOrUpdate(realm, (InboxFolder) obj, update, cache));
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.copyOrUpdate(realm, (TeacherAbsenceItem) obj, update, cache));
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.copyOrUpdate(realm, (InboxAttachmentFile) obj, update, cache));
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.copyOrUpdate(realm, (InfoFoyerReason) obj, update, cache));
        } else {
            // A class outside the 42 ends here and nothing is copied. The exception from
            // getMissingProxyClassException reaches the caller, and this method has made no change
            // to realm or cache.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert and returns nothing. The cache comes
     * from the caller and maps model objects to Long values, unlike the proxy-valued cache of
     * copyOrUpdate. Passing one map through a series of calls lets them all share it; what goes
     * into it is decided inside the proxies.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Class resolution is the same as in copyOrUpdate: the superclass for a RealmObjectProxy,
        // the object's own class otherwise. There is no checkClass, so a null object throws
        // NullPointerException at getClass before any branch is tried.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(InfoStudent.class)) {
            // The object goes to the proxy with the caller's cache. This mediator reads nothing
            // from the cache and only forwards it.
            io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insert(realm, (InfoStudent) object, cache);
        } else if (clazz.equals(FileInfo.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insert(realm, (FileInfo) object, cache);
        } else if (clazz.equals(Evaluation.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insert(realm, (Evaluation) object, cache);
        } else if (clazz.equals(InfoRepondant.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insert(realm, (InfoRepondant) object, cache);
        } else if (clazz.equals(InfoFoyer.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insert(realm, (InfoFoyer) object, cache);
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insert(realm, (FollowUpTemplateComment) object, cache);
        } else if (clazz.equals(Sticker.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insert(realm, (Sticker) object, cache);
        } else if (clazz.equals(FollowUpTemplate.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insert(realm, (FollowUpTemplate) object, cache);
        } else if (clazz.equals(InboxMessage.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insert(realm, (InboxMessage) object, cache);
        } else if (clazz.equals(InfoParent.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insert(realm, (InfoParent) object, cache);
        } else if (clazz.equals(InfoTab.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insert(realm, (InfoTab) object, cache);
        } else if (clazz.equals(Place.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insert(realm, (Place) object, cache);
        } else if (clazz.equals(EvaluationWork.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insert(realm, (EvaluationWork) object, cache);
        } else if (clazz.equals(Notification.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
        } else if (clazz.equals(TeacherAvailability.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insert(realm, (TeacherAvailability) object, cache);
        } else if (clazz.equals(Agenda.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insert(realm, (Agenda) object, cache);
        } else if (clazz.equals(News.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(MenuLink.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insert(realm, (MenuLink) object, cache);
        } else if (clazz.equals(EvaluationCategory.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insert(realm, (EvaluationCategory) object, cache);
        } else if (clazz.equals(SessionLesson.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insert(realm, (SessionLesson) object, cache);
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insert(realm, (FollowUpTemplateGrouping) object, cache);
        } else if (clazz.equals(SessionResource.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, (SessionResource) object, cache);
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insert(realm, (FollowUpConfirmationDate) object, cache);
        } else if (clazz.equals(CanceledSession.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insert(realm, (CanceledSession) object, cache);
        } else if (clazz.equals(NewsCategory.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insert(realm, (NewsCategory) object, cache);
        } else if (clazz.equals(StudentAbsence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insert(realm, (StudentAbsence) object, cache);
        } else if (clazz.equals(TeacherAbsence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insert(realm, (TeacherAbsence) object, cache);
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insert(realm, (FollowUpTemplateConsequence) object, cache);
        } else if (clazz.equals(InboxReceiver.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insert(realm, (InboxReceiver) object, cache);
        } else if (clazz.equals(Step.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insert(realm, (Step) object, cache);
        } else if (clazz.equals(FollowUp.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insert(realm, (FollowUp) object, cache);
        } else if (clazz.equals(App.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insert(realm, (App) object, cache);
        } else if (clazz.equals(SessionSkill.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insert(realm, (SessionSkill) object, cache);
        } else if (clazz.equals(Student.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insert(realm, (Student) object, cache);
        } else if (clazz.equals(Semester.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insert(realm, (Semester) object, cache);
        } else if (clazz.equals(Session.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insert(realm, (Session) object, cache);
        } else if (clazz.equals(Teacher.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insert(realm, (Teacher) object, cache);
        } else if (clazz.equals(InfoTabList.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insert(realm, (InfoTabList) object, cache);
        } else if (clazz.equals(InboxFolder.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insert(realm, (InboxFolder) object, cache);
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insert(realm, (TeacherAbsenceItem) object, cache);
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insert(realm, (InboxAttachmentFile) object, cache);
        } else if (clazz.equals(InfoFoyerReason.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insert(realm, (InfoFoyerReason) object, cache);
        } else {
            // Unknown classes throw before any proxy is called, so this method writes nothing to
            // the realm for them.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of a collection whose elements are expected to share one model type.
     * Only the first element's class is inspected. The proxy's single-object insert handles that
     * first element, and if more remain, the same proxy's iterator-taking insert gets them in one
     * call. One cache map is created here and shared by both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and used by both stages. After the first next() it already
        // points past element one, so the later call receives only elements two onward.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object starts as null and is assigned only when the collection has an element. It is not
        // read after the if block.
        RealmModel object = null;
        // The cache is sized to the collection, for example capacity 3 for three Teacher objects.
        // It is local, so each call starts with an empty map and nothing carries over from one
        // collection insert to the next.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy runs, no exception
        // is thrown, and the new cache is simply dropped.
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection.
            object = iterator.next();
            // The first element's class is resolved with the usual superclass rule for
            // RealmObjectProxy instances. A null first element throws NullPointerException at
            // getClass.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(InfoStudent.class)) {
                // The first element goes through the same static single-object insert that the
                // one-object insert method calls, but with the cache created here rather than one
                // supplied by a caller.
                io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insert(realm, (InfoStudent) object, cache);
            } else if (clazz.equals(FileInfo.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insert(realm, (FileInfo) object, cache);
            } else if (clazz.equals(Evaluation.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insert(realm, (Evaluation) object, cache);
            } else if (clazz.equals(InfoRepondant.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insert(realm, (InfoRepondant) object, cache);
            } else if (clazz.equals(InfoFoyer.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insert(realm, (InfoFoyer) object, cache);
            } else if (clazz.equals(FollowUpTemplateComment.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insert(realm, (FollowUpTemplateComment) object, cache);
            } else if (clazz.equals(Sticker.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insert(realm, (Sticker) object, cache);
            } else if (clazz.equals(FollowUpTemplate.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insert(realm, (FollowUpTemplate) object, cache);
            } else if (clazz.equals(InboxMessage.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insert(realm, (InboxMessage) object, cache);
            } else if (clazz.equals(InfoParent.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insert(realm, (InfoParent) object, cache);
            } else if (clazz.equals(InfoTab.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insert(realm, (InfoTab) object, cache);
            } else if (clazz.equals(Place.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insert(realm, (Place) object, cache);
            } else if (clazz.equals(EvaluationWork.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insert(realm, (EvaluationWork) object, cache);
            } else if (clazz.equals(Notification.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
            } else if (clazz.equals(TeacherAvailability.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insert(realm, (TeacherAvailability) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insert(realm, (Agenda) object, cache);
            } else if (clazz.equals(News.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insert(realm, (News) object, cache);
            } else if (clazz.equals(MenuLink.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insert(realm, (MenuLink) object, cache);
            } else if (clazz.equals(EvaluationCategory.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insert(realm, (EvaluationCategory) object, cache);
            } else if (clazz.equals(SessionLesson.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insert(realm, (SessionLesson) object, cache);
            } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insert(realm, (FollowUpTemplateGrouping) object, cache);
            } else if (clazz.equals(SessionResource.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, (SessionResource) object, cache);
            } else if (clazz.equals(FollowUpConfirmationDate.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insert(realm, (FollowUpConfirmationDate) object, cache);
            } else if (clazz.equals(CanceledSession.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insert(realm, (CanceledSession) object, cache);
            } else if (clazz.equals(NewsCategory.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insert(realm, (NewsCategory) object, cache);
            } else if (clazz.equals(StudentAbsence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insert(realm, (StudentAbsence) object, cache);
            } else if (clazz.equals(TeacherAbsence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insert(realm, (TeacherAbsence) object, cache);
            } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insert(realm, (FollowUpTemplateConsequence) object, cache);
            } else if (clazz.equals(InboxReceiver.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insert(realm, (InboxReceiver) object, cache);
            } else if (clazz.equals(Step.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insert(realm, (Step) object, cache);
            } else if (clazz.equals(FollowUp.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insert(realm, (FollowUp) object, cache);
            } else if (clazz.equals(App.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insert(realm, (App) object, cache);
            } else if (clazz.equals(SessionSkill.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insert(realm, (SessionSkill) object, cache);
            } else if (clazz.equals(Student.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insert(realm, (Student) object, cache);
            } else if (clazz.equals(Semester.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insert(realm, (Semester) object, cache);
            } else if (clazz.equals(Session.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insert(realm, (Session) object, cache);
            } else if (clazz.equals(Teacher.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insert(realm, (Teacher) object, cache);
            } else if (clazz.equals(InfoTabList.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insert(realm, (InfoTabList) object, cache);
            } else if (clazz.equals(InboxFolder.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insert(realm, (InboxFolder) object, cache);
            } else if (clazz.equals(TeacherAbsenceItem.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insert(realm, (TeacherAbsenceItem) object, cache);
            } else if (clazz.equals(InboxAttachmentFile.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insert(realm, (InboxAttachmentFile) object, cache);
            } else if (clazz.equals(InfoFoyerReason.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insert(realm, (InfoFoyerReason) object, cache);
            } else {
                // If the first element's class is unknown, the exception is thrown before anything
                // is inserted. The later elements are never examined.
                throw getMissingProxyClassException(clazz);
            }
            // A collection of one element skips this second stage. With three Teacher objects, the
            // first is inserted above and the other two go to TeacherRealmProxy below, along with
            // the same iterator and cache.
            if (iterator.hasNext()) {
                // The remaining objects are handed to the same proxy as one batch.
                if (clazz.equals(InfoStudent.class)) {
                    // Only the first element's class chose this branch. The remaining elements are
                    // passed through the iterator without any class test here, so how an element
                    // of another type is treated is up to the proxy's batch insert.
                    io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileInfo.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Evaluation.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoRepondant.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoFoyer.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateComment.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sticker.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplate.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxMessage.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoParent.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoTab.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Place.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EvaluationWork.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeacherAvailability.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Agenda.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuLink.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EvaluationCategory.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionLesson.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionResource.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUpConfirmationDate.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CanceledSession.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewsCategory.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StudentAbsence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeacherAbsence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxReceiver.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FollowUp.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(App.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionSkill.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Semester.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Teacher.class)) {
                    // In the three-Teacher example, this call receives the iterator positioned at
                    // element two and a cache holding whatever the first insert placed in it.
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoTabList.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxFolder.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeacherAbsenceItem.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxAttachmentFile.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoFoyerReason.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This else can never be reached. The first chain throws for any class outside
                    // the 42, so arriving at this chain means clazz already matched one of its
                    // branches.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches exactly like the one-object insert, but calls the proxy's insertOrUpdate. All
     * difference from insert lies in the proxy method called. The caller's Long-valued cache is
     * passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // No checkClass runs in this method. The class comes from obj, and only an exact match
        // after the superclass step reaches a proxy; a null obj fails at getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(InfoStudent.class)) {
            // (InfoStudent) obj holds for both a plain InfoStudent and a proxy whose superclass is
            // InfoStudent, since the class test above admits only those two cases.
            io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insertOrUpdate(realm, (InfoStudent) obj, cache);
        } else if (clazz.equals(FileInfo.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insertOrUpdate(realm, (FileInfo) obj, cache);
        } else if (clazz.equals(Evaluation.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insertOrUpdate(realm, (Evaluation) obj, cache);
        } else if (clazz.equals(InfoRepondant.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insertOrUpdate(realm, (InfoRepondant) obj, cache);
        } else if (clazz.equals(InfoFoyer.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insertOrUpdate(realm, (InfoFoyer) obj, cache);
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, (FollowUpTemplateComment) obj, cache);
        } else if (clazz.equals(Sticker.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insertOrUpdate(realm, (Sticker) obj, cache);
        } else if (clazz.equals(FollowUpTemplate.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insertOrUpdate(realm, (FollowUpTemplate) obj, cache);
        } else if (clazz.equals(InboxMessage.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insertOrUpdate(realm, (InboxMessage) obj, cache);
        } else if (clazz.equals(InfoParent.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insertOrUpdate(realm, (InfoParent) obj, cache);
        } else if (clazz.equals(InfoTab.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insertOrUpdate(realm, (InfoTab) obj, cache);
        } else if (clazz.equals(Place.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, (Place) obj, cache);
        } else if (clazz.equals(EvaluationWork.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insertOrUpdate(realm, (EvaluationWork) obj, cache);
        } else if (clazz.equals(Notification.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) obj, cache);
        } else if (clazz.equals(TeacherAvailability.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insertOrUpdate(realm, (TeacherAvailability) obj, cache);
        } else if (clazz.equals(Agenda.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insertOrUpdate(realm, (Agenda) obj, cache);
        } else if (clazz.equals(News.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insertOrUpdate(realm, (News) obj, cache);
        } else if (clazz.equals(MenuLink.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insertOrUpdate(realm, (MenuLink) obj, cache);
        } else if (clazz.equals(EvaluationCategory.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, (EvaluationCategory) obj, cache);
        } else if (clazz.equals(SessionLesson.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, (SessionLesson) obj, cache);
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, (FollowUpTemplateGrouping) obj, cache);
        } else if (clazz.equals(SessionResource.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, (SessionResource) obj, cache);
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insertOrUpdate(realm, (FollowUpConfirmationDate) obj, cache);
        } else if (clazz.equals(CanceledSession.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insertOrUpdate(realm, (CanceledSession) obj, cache);
        } else if (clazz.equals(NewsCategory.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insertOrUpdate(realm, (NewsCategory) obj, cache);
        } else if (clazz.equals(StudentAbsence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insertOrUpdate(realm, (StudentAbsence) obj, cache);
        } else if (clazz.equals(TeacherAbsence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insertOrUpdate(realm, (TeacherAbsence) obj, cache);
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, (FollowUpTemplateConsequence) obj, cache);
        } else if (clazz.equals(InboxReceiver.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insertOrUpdate(realm, (InboxReceiver) obj, cache);
        } else if (clazz.equals(Step.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, (Step) obj, cache);
        } else if (clazz.equals(FollowUp.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insertOrUpdate(realm, (FollowUp) obj, cache);
        } else if (clazz.equals(App.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insertOrUpdate(realm, (App) obj, cache);
        } else if (clazz.equals(SessionSkill.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, (SessionSkill) obj, cache);
        } else if (clazz.equals(Student.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insertOrUpdate(realm, (Student) obj, cache);
        } else if (clazz.equals(Semester.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insertOrUpdate(realm, (Semester) obj, cache);
        } else if (clazz.equals(Session.class)) {
            // A managed Session proxy resolves to Session.class through getSuperclass, so the 36th
            // test matches and SessionRealmProxy.insertOrUpdate receives the object.
            io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insertOrUpdate(realm, (Session) obj, cache);
        } else if (clazz.equals(Teacher.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, (Teacher) obj, cache);
        } else if (clazz.equals(InfoTabList.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insertOrUpdate(realm, (InfoTabList) obj, cache);
        } else if (clazz.equals(InboxFolder.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insertOrUpdate(realm, (InboxFolder) obj, cache);
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insertOrUpdate(realm, (TeacherAbsenceItem) obj, cache);
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insertOrUpdate(realm, (InboxAttachmentFile) obj, cache);
        } else if (clazz.equals(InfoFoyerReason.class)) {
            io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insertOrUpdate(realm, (InfoFoyerReason) obj, cache);
        } else {
            // An unknown class throws before any proxy runs, leaving the realm unchanged by this
            // call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the collection insert step for step, but calls insertOrUpdate in both the
     * single-object and the iterator-taking proxy calls. The cache is again created locally, and
     * no caller-supplied map is involved.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The single iterator carries both stages. Once next() has taken the first element, the
        // iterator-taking call below sees only the rest.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Capacity equals the collection size. For an empty collection it is 0, and the map is
        // then never used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements nothing happens: no proxy call, no exception, no class check.
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection.
            object = iterator.next();
            // Only this first element's class is resolved. A null first element throws
            // NullPointerException here, before any write.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(InfoStudent.class)) {
                // The first element uses the static single-object insertOrUpdate with the fresh
                // local cache, the same proxy entry point the one-object method uses.
                io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insertOrUpdate(realm, (InfoStudent) object, cache);
            } else if (clazz.equals(FileInfo.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insertOrUpdate(realm, (FileInfo) object, cache);
            } else if (clazz.equals(Evaluation.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insertOrUpdate(realm, (Evaluation) object, cache);
            } else if (clazz.equals(InfoRepondant.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insertOrUpdate(realm, (InfoRepondant) object, cache);
            } else if (clazz.equals(InfoFoyer.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insertOrUpdate(realm, (InfoFoyer) object, cache);
            } else if (clazz.equals(FollowUpTemplateComment.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, (FollowUpTemplateComment) object, cache);
            } else if (clazz.equals(Sticker.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insertOrUpdate(realm, (Sticker) object, cache);
            } else if (clazz.equals(FollowUpTemplate.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insertOrUpdate(realm, (FollowUpTemplate) object, cache);
            } else if (clazz.equals(InboxMessage.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insertOrUpdate(realm, (InboxMessage) object, cache);
            } else if (clazz.equals(InfoParent.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insertOrUpdate(realm, (InfoParent) object, cache);
            } else if (clazz.equals(InfoTab.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insertOrUpdate(realm, (InfoTab) object, cache);
            } else if (clazz.equals(Place.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, (Place) object, cache);
            } else if (clazz.equals(EvaluationWork.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insertOrUpdate(realm, (EvaluationWork) object, cache);
            } else if (clazz.equals(Notification.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
            } else if (clazz.equals(TeacherAvailability.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insertOrUpdate(realm, (TeacherAvailability) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insertOrUpdate(realm, (Agenda) object, cache);
            } else if (clazz.equals(News.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insertOrUpdate(realm, (News) object, cache);
            } else if (clazz.equals(MenuLink.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insertOrUpdate(realm, (MenuLink) object, cache);
            } else if (clazz.equals(EvaluationCategory.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, (EvaluationCategory) object, cache);
            } else if (clazz.equals(SessionLesson.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, (SessionLesson) object, cache);
            } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, (FollowUpTemplateGrouping) object, cache);
            } else if (clazz.equals(SessionResource.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, (SessionResource) object, cache);
            } else if (clazz.equals(FollowUpConfirmationDate.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insertOrUpdate(realm, (FollowUpConfirmationDate) object, cache);
            } else if (clazz.equals(CanceledSession.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insertOrUpdate(realm, (CanceledSession) object, cache);
            } else if (clazz.equals(NewsCategory.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insertOrUpdate(realm, (NewsCategory) object, cache);
            } else if (clazz.equals(StudentAbsence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insertOrUpdate(realm, (StudentAbsence) object, cache);
            } else if (clazz.equals(TeacherAbsence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insertOrUpdate(realm, (TeacherAbsence) object, cache);
            } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, (FollowUpTemplateConsequence) object, cache);
            } else if (clazz.equals(InboxReceiver.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insertOrUpdate(realm, (InboxReceiver) object, cache);
            } else if (clazz.equals(Step.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, (Step) object, cache);
            } else if (clazz.equals(FollowUp.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insertOrUpdate(realm, (FollowUp) object, cache);
            } else if (clazz.equals(App.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insertOrUpdate(realm, (App) object, cache);
            } else if (clazz.equals(SessionSkill.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, (SessionSkill) object, cache);
            } else if (clazz.equals(Student.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insertOrUpdate(realm, (Student) object, cache);
            } else if (clazz.equals(Semester.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insertOrUpdate(realm, (Semester) object, cache);
            } else if (clazz.equals(Session.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insertOrUpdate(realm, (Session) object, cache);
            } else if (clazz.equals(Teacher.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, (Teacher) object, cache);
            } else if (clazz.equals(InfoTabList.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insertOrUpdate(realm, (InfoTabList) object, cache);
            } else if (clazz.equals(InboxFolder.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insertOrUpdate(realm, (InboxFolder) object, cache);
            } else if (clazz.equals(TeacherAbsenceItem.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insertOrUpdate(realm, (TeacherAbsenceItem) object, cache);
            } else if (clazz.equals(InboxAttachmentFile.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insertOrUpdate(realm, (InboxAttachmentFile) object, cache);
            } else if (clazz.equals(InfoFoyerReason.class)) {
                io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insertOrUpdate(realm, (InfoFoyerReason) object, cache);
            } else {
                // An unknown first class throws before anything is written, so later elements are
                // never examined.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the iterator is exhausted, and the second stage is skipped
            // entirely.
            if (iterator.hasNext()) {
                // The remaining objects are handed to the same proxy as one batch.
                if (clazz.equals(InfoStudent.class)) {
                    // The iterator arrives already advanced past element one, and the cache still
                    // holds whatever the first call stored. The elements it yields get no class
                    // test in this method.
                    io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FileInfo.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Evaluation.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoRepondant.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoFoyer.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateComment.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sticker.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplate.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxMessage.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoParent.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoTab.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Place.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EvaluationWork.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeacherAvailability.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Agenda.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuLink.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EvaluationCategory.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionLesson.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionResource.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUpConfirmationDate.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CanceledSession.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsCategory.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentAbsence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeacherAbsence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxReceiver.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FollowUp.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(App.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionSkill.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Semester.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Teacher.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoTabList.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxFolder.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeacherAbsenceItem.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxAttachmentFile.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoFoyerReason.class)) {
                    io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Unreachable for the same reason as in the collection insert: the first chain
                    // has already thrown for any class outside the 42.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates, or updates when the update flag asks for it, an object of type clazz from a
     * JSONObject, using the proxy's static parser. realm, json and update go through unchanged. A
     * JSONException from the proxy is declared and reaches the caller; this method adds no
     * handling. Only an exact model class selects a branch; a proxy class does not.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before the chain. For an unsupported class, json is never handed to any
        // proxy, because the exception is thrown first.
        checkClass(clazz);

        if (clazz.equals(InfoStudent.class)) {
            // The proxy's result is cast to clazz. For InfoStudent.class, the returned object must
            // be an InfoStudent or a subclass of it, or clazz.cast throws ClassCastException.
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileInfo.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Evaluation.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoRepondant.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoFoyer.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sticker.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoParent.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoTab.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EvaluationWork.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherAvailability.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuLink.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EvaluationCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionLesson.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionResource.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CanceledSession.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxReceiver.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FollowUp.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(App.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionSkill.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Semester.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Teacher.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoTabList.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxFolder.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws without parsing json, so no object is created or updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of type clazz from an android.util.JsonReader, using the proxy's static
     * stream parser. Unlike the JSONObject variant it takes no update flag, and only IOException
     * is declared. The reader is passed on as is, so its position after the call is whatever the
     * proxy leaves it at.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Because checkClass runs first and the reader is used only inside a branch, an
        // unsupported class throws before the reader is advanced at all.
        checkClass(clazz);

        if (clazz.equals(InfoStudent.class)) {
            // clazz.cast checks the proxy's result against InfoStudent and throws
            // ClassCastException if it is not an instance.
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FileInfo.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Evaluation.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoRepondant.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoFoyer.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sticker.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoParent.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoTab.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EvaluationWork.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeacherAvailability.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MenuLink.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EvaluationCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionLesson.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionResource.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CanceledSession.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeacherAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxReceiver.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FollowUp.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(App.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionSkill.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Semester.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Teacher.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoTabList.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxFolder.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws with the reader untouched, so its next token is still
            // available to the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through its proxy's static copier. maxDepth
     * and the cache go through unchanged. Every copy starts at depth 0, so the root object counts
     * as level 0 against the limit. The cache maps model objects to CacheData entries and is owned
     * by the caller.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No checkClass and no RealmObjectProxy test run here; the class is always taken as the
        // superclass. An object whose superclass is none of the 42 models falls through to the
        // final throw. An instance of a model class that does not itself extend another model is
        // one such case.
        if (clazz.equals(InfoStudent.class)) {
            // 0 is the starting depth for the root object, and maxDepth is passed unchanged. For
            // example, with maxDepth 0 the proxy is called with equal current and maximum depths,
            // both 0.
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoStudentRealmProxy.createDetachedCopy((InfoStudent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileInfo.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FileInfoRealmProxy.createDetachedCopy((FileInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Evaluation.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy.createDetachedCopy((Evaluation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoRepondant.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoRepondantRealmProxy.createDetachedCopy((InfoRepondant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoFoyer.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerRealmProxy.createDetachedCopy((InfoFoyer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUpTemplateComment.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createDetachedCopy((FollowUpTemplateComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sticker.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StickerRealmProxy.createDetachedCopy((Sticker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUpTemplate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy.createDetachedCopy((FollowUpTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxMessageRealmProxy.createDetachedCopy((InboxMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoParent.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoParentRealmProxy.createDetachedCopy((InfoParent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoTab.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabRealmProxy.createDetachedCopy((InfoTab) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Place.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createDetachedCopy((Place) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EvaluationWork.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationWorkRealmProxy.createDetachedCopy((EvaluationWork) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeacherAvailability.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAvailabilityRealmProxy.createDetachedCopy((TeacherAvailability) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AgendaRealmProxy.createDetachedCopy((Agenda) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuLink.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_MenuLinkRealmProxy.createDetachedCopy((MenuLink) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EvaluationCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createDetachedCopy((EvaluationCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionLesson.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createDetachedCopy((SessionLesson) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUpTemplateGrouping.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createDetachedCopy((FollowUpTemplateGrouping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionResource.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createDetachedCopy((SessionResource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUpConfirmationDate.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpConfirmationDateRealmProxy.createDetachedCopy((FollowUpConfirmationDate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CanceledSession.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxy.createDetachedCopy((CanceledSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsCategory.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_NewsCategoryRealmProxy.createDetachedCopy((NewsCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentAbsenceRealmProxy.createDetachedCopy((StudentAbsence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeacherAbsence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceRealmProxy.createDetachedCopy((TeacherAbsence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUpTemplateConsequence.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createDetachedCopy((FollowUpTemplateConsequence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxReceiver.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxReceiverRealmProxy.createDetachedCopy((InboxReceiver) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StepRealmProxy.createDetachedCopy((Step) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FollowUp.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_FollowUpRealmProxy.createDetachedCopy((FollowUp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(App.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_AppRealmProxy.createDetachedCopy((App) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionSkill.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createDetachedCopy((SessionSkill) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_StudentRealmProxy.createDetachedCopy((Student) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Semester.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SemesterRealmProxy.createDetachedCopy((Semester) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy.createDetachedCopy((Session) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Teacher.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createDetachedCopy((Teacher) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoTabList.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoTabListRealmProxy.createDetachedCopy((InfoTabList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxFolder.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxFolderRealmProxy.createDetachedCopy((InboxFolder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeacherAbsenceItem.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_TeacherAbsenceItemRealmProxy.createDetachedCopy((TeacherAbsenceItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxAttachmentFile.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InboxAttachmentFileRealmProxy.createDetachedCopy((InboxAttachmentFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoFoyerReason.class)) {
            return clazz.cast(io.realm.com_ixlavio_scolarit_coba_model_InfoFoyerReasonRealmProxy.createDetachedCopy((InfoFoyerReason) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose resolved class is not among the 42 gets no copy; the exception
            // reaches the caller, and the cache receives nothing from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. Nothing is computed and no state is read, so every caller gets the
     * same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
