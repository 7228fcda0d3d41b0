/*
 * Declares the school service's REST endpoints as a Retrofit interface: Retrofit turns each method
 * into a Call whose relative path resolves against the base URL of the Retrofit instance, and no
 * request is sent until the caller executes or enqueues that Call. Reads are GETs that carry any
 * parameters in the query string. Writes are form-encoded POSTs, except the photo upload and
 * new-message endpoints, which are multipart. Every method adds an X-Coba-Result header set to
 * Object or Array, and for most methods that value matches whether the declared body type is one
 * model or a List.
 */
package com.ixlavio.scolarit.coba.network;

import com.ixlavio.scolarit.coba.model.TeacherAbsenceList;
import com.ixlavio.scolarit.coba.model.network.BaseNetworkModel;
import com.ixlavio.scolarit.coba.model.network.NetworkAccessAllowed;
import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaItem;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaPeriodTypeWrapper;
import com.ixlavio.scolarit.coba.model.network.NetworkAzureConfig;
import com.ixlavio.scolarit.coba.model.network.NetworkCanceledSession;
import com.ixlavio.scolarit.coba.model.network.NetworkDownloadAttachment;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluation;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationSee;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplate;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxFolder;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxReceiver;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabsList;
import com.ixlavio.scolarit.coba.model.network.NetworkLink;
import com.ixlavio.scolarit.coba.model.network.NetworkListNotifications;
import com.ixlavio.scolarit.coba.model.network.NetworkLogin;
import com.ixlavio.scolarit.coba.model.network.NetworkMessageList;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;
import com.ixlavio.scolarit.coba.model.network.NetworkSearch;
import com.ixlavio.scolarit.coba.model.network.NetworkSemester;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.model.network.NetworkStudent;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentInfos;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentServices;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkUser;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface RetrofitApi {
    /**
     * The form fields have the shape of an OAuth 2.0 password-grant token request (username,
     * password, grant_type), and the path has no api/ prefix, unlike most routes here.
     */
    @POST("token")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkLogin> login(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType);

    @GET("api/accesPermis")
    @Headers("X-Coba-Result: Object")
    Call<NetworkAccessAllowed> checkAllowLogin();

    @GET("api/fermetureActive")
    @Headers("X-Coba-Result: Object")
    Call<BaseNetworkModel> checkServiceEnabled();

    @GET("api/infoAuthOIDC")
    @Headers("X-Coba-Result: Object")
    Call<NetworkAzureConfig> getAzureAuthConfig(@Query("codeAcces") String schoolCode, @Query("plateforme") String plateform);

    @GET("api/lienPortail")
    @Headers("X-Coba-Result: Object")
    Call<NetworkLink> getLink(@Query("cleCodeLien") String keyAuth);

    @POST("api/inscription/evaluationsConsultees")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkEvaluationSee> evaluationSee(@Field("cleClasse") String cleClasse);

    @GET("api/informations")
    @Headers("X-Coba-Result: Object")
    Call<NetworkUser> getInformations();

    /**
     * Both dates travel as ready-made strings because no date formatting happens here, so the
     * caller must already produce the format the server expects. A null cleUniqueEleve is dropped
     * from the URL.
     */
    @GET("api/agenda")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkAgenda>> getAgenda(@Query("dateDebut") String dateDebut, @Query("dateFin") String dateFin,
                                        @Query("cleUniqueEleve") String cleUniqueEleve);

    @GET("api/agenda/Item")
    @Headers("X-Coba-Result: Object")
    Call<NetworkAgendaItem> getAgendaItem(@Query("cleUnique") String cleUnique);

    @POST("api/agenda/supprimerItem")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> deleteAgendaItem(@Field("cleUnique") String cleUnique);

    /**
     * Twelve form fields are filled strictly by position. The int and boolean values go through
     * Retrofit's default string conversion, so isAllDay becomes "true" or "false". Several
     * neighbouring parameters are Strings, so swapping two arguments still compiles and silently
     * sends the values under the wrong names.
     */
    @POST("api/agenda/modifierItem")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendAgendaItem(@Field("cleUnique") String cleUnique, @Field("typeItem") int typeAgendaItem, @Field("description") String description, @Field("lieu") String lieu, @Field("dateDebut") String dateDebut, @Field("dateFin") String dateFin, @Field("journeeComplete") boolean isAllDay, @Field("heureDebut") String heureDebut, @Field("heureFin") String heureFin, @Field("statutTache") int statutTache, @Field("contenu") String contenu, @Field("indRappel") boolean indRappel);

    /**
     * indAbsence is a primitive boolean, so it is always sent. The String fields can be null, and
     * Retrofit then leaves that field out of the body.
     */
    @POST("api/classe/absence")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendAgendaAbsence(@Field("cleUnique") String cleUnique, @Field("indAbsence") boolean absent,
                                                   @Field("cleUniqueTypePeriode") String cleTypePeriode,
                                                   @Field("noteAbsence") String note,
                                                   @Field("commentaire") String comment);

    @GET("api/classe/info")
    @Headers("X-Coba-Result: Object")
    Call<NetworkAgendaPeriodTypeWrapper> getAgendaPeriodTypes(@Query("cleClasse") String key);

    /**
     * This query name is capitalized (DateDebut), unlike most others. Query names are sent exactly
     * as written, so their case must match what the server reads.
     */
    @GET("api/coursAnnules")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkCanceledSession>> getCanceledSessions(@Query("DateDebut") String dateDebut);

    @GET("api/periodesEtudes")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkSemester>> getSemesters();

    @GET("api/inscriptions")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkSession>> getSessions(@Query("periodeEtudes") String semester, @Query("cleUniqueEleve") String cleUniqueEleve);

    @GET("api/classe/document")
    @Headers("X-Coba-Result: Object")
    Call<NetworkDownloadAttachment> getDocument(@Query("cleDocument") String cleUnique);

    @GET("api/inscription/evaluations")
    @Headers("X-Coba-Result: Object")
    Call<NetworkEvaluation> getEvaluation(@Query("cleClasse") String cleClasse, @Query("cleUniqueEleve") String cleUniqueEleve,
                                          @Query("Etape") String etape, @Query("Competence") String competence);

    @GET("api/messagerie/dossiers")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxFolder>> getInboxFolders();

    /**
     * Both numbers are primitive ints, so they are always present in the URL. Unlike a String
     * query, they cannot be left out by passing null.
     */
    @GET("api/messagerie/messages")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxMessage>> getInboxMessagesByFolder(@Query("numeroDossier") int numeroDossier, @Query("numeroMessage") int numeroMessage);

    @GET("api/messagerie/listeMessages")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkMessageList>> getMessageList();

    @POST("api/messagerie/epurerMessage")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> deleteMessage(@Field("noMessage") int noMessage);

    /**
     * The four recipient lookups return the same model type but hit different paths.
     * avecResponsables is sent as the text "true" or "false".
     */
    @GET("api/messagerie/destinataires/eleves")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxReceiver>> getInboxReceiversStudent(@Query("periodeEtudes") String periodeEtudes, @Query("cleClasse") String cleClasse, @Query("avecResponsables") boolean showParent);

    @GET("api/messagerie/destinataires/autres")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxReceiver>> getInboxReceiversOthers(@Query("periodeEtudes") String periodeEtudes, @Query("typeAutres") String typeAutres);

    @GET("api/messagerie/destinataires/departement")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxReceiver>> getInboxReceiversDepartment(@Query("periodeEtudes") String periodeEtudes);

    @GET("api/messagerie/destinataires/responsables")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInboxReceiver>> getInboxReceiversParent(@Query("cleUniqueEleve") String cleUniqueEleve);

    /**
     * Fetches a static JSON file, not an api/ route, and resolves it against the same base URL as
     * the rest.
     */
    @GET("info/onglets.json")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkInfoTabsList>> getInfoTabs();

    @GET("api/configuration/listeNotifications")
    @Headers("X-Coba-Result: Object")
    Call<NetworkListNotifications> getNotifications();

    /**
     * All nine flags are primitive booleans, so each request sends the full set of preferences and
     * never a partial update.
     */
    @FormUrlEncoded
    @POST("api/configuration/notifications")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendNotificationRegistrations(@Field("NouveauMessage") boolean newMessageNotification, @Field("NouveauMessageDuCollege") boolean newMessageDuCollegeNotification,
                                                               @Field("NouvelleRessource") boolean newRessourceNotification, @Field("NouveauResultat") boolean newResultNotification, @Field("CoursAnnules") boolean lessonCanceledNotification,
                                                               @Field("ChangementDeLocal") boolean changeRoomNotification, @Field("Absences") boolean absenceNotification, @Field("Suivi") boolean suiviNotification,
                                                               @Field("Notification") boolean onGoingNotificationNotification);

    @GET("api/eleve/document")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkDownloadAttachment>> getStudentDocument(@Query("cleUnique") String studentKey, @Query("typeDocument") String documentType);

    @GET("api/recherche")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkSearch>> startSearch(@Query("Recherche") String val);

    @FormUrlEncoded
    @POST("api/evenements/modifierUtilisateur")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendNewsCategorySelection(@Field("LstCategorie") String newsIdList);

    @GET("api/evenements/listeCategEvenements")
    @Headers("X-Coba-Result: Object")
    Call<List<NetworkNewsCategory>> getNewsCategory();

    @FormUrlEncoded
    @POST("api/messagerie/messageLu")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendMessageReadState(@Field("noDossier") int inboxType, @Field("noMessage") int messageId);

    @FormUrlEncoded
    @POST("api/messagerie/deplacerMessage")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> moveMessage(@Field("noDossier") int inboxType, @Field("noMessage") int messageId, @Field("noDossierDestination") int targetInboxType);

    @FormUrlEncoded
    @POST("api/suivi/modifierSuivi")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendFollowUp(@Field("CleUniqueSuivi") String followUpUniqueId, @Field("Date") String followUpDate, @Field("Heure") String followUpTime,
                                              @Field("CleUniqueRegroupement") String followUpGroupKey, @Field("CleUniqueCommentaire") String followUpCommentKey,
                                              @Field("NombrePoints") int followUpPoint, @Field("Details") String followUpDetails,
                                              @Field("CleUniqueConsequence") String followUpConsequenceKey);

    @FormUrlEncoded
    @POST("api/suivi/ajouterSuiviMassif")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendFollowUpList(@Field("CleUniqueEleve") List<String> studentKeys, @Field("Date") String followUpDate, @Field("Heure") String followUpTime,
                                                  @Field("CleUniqueRegroupement") String followUpGroupKey, @Field("CleUniqueCommentaire") String followUpCommentKey,
                                                  @Field("NombrePoints") int followUpPoint, @Field("Details") String followUpDetails,
                                                  @Field("CleUniqueConsequence") String followUpConsequenceKey);

    @GET("api/suivi/liste")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkFollowUp>> getNetworkFollowUp(@Query("cleUniqueEleve") String studentKey);

    @GET("api/ListesSuivi")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkFollowUpTemplate>> getFollowUpTemplate();

    /**
     * Confirme is always sent. NouvelleDate and NouvelleHeure are omitted from the body when they
     * are null.
     */
    @FormUrlEncoded
    @POST("api/suivi/confirmerSuivi")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendFollowUpConfirmation(@Field("CleUniqueSuivi") String uniqueId, @Field("Confirme") boolean isConfirmed, @Field("NouvelleDate") String newNonwihoutDate, @Field("NouvelleHeure") String newNonvelleHeure);

    @FormUrlEncoded
    @POST("api/suivi/supprimerSuivi")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> removeFollowUp(@Field("CleUniqueSuivi") String uniqueId);

    @GET("api/eleve/information")
    @Headers("X-Coba-Result: Object")
    Call<NetworkStudentInfos> getStudentInfos(@Query("cleUniqueEleve") String uniqueId, @Query("typeInformation") int infoType);

    @GET("api/recherche/services")
    @Headers("X-Coba-Result: Object")
    Call<NetworkStudentServices> getStudentServices(@Query("cleUniqueEleve") String uniqueId);

    @GET("api/absence/liste")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkStudentAbsence>> getStudentAbsences(@Query("annee") String annee, @Query("mois") String mois, @Query("cleUniqueEleve") String cleUnique);

    @GET("api/listeclasse")
    @Headers("X-Coba-Result: Array")
    Call<List<NetworkStudent>> getStudentList(@Query("cleClasse") String cleClasse);

    @GET("api/absence/listeAbsences")
    @Headers("X-Coba-Result: Object")
    Call<NetworkTeacherAbsence> getTeacherAbsences(@Query("cleClasse") String cleClasse, @Query("date") String date, @Query("noPeriode") String noPeriode);

    /**
     * The Eleves field holds a whole TeacherAbsenceList object. Retrofit turns it into one form
     * value through the string converter of the registered converter factories, falling back to
     * toString, so the wire form of the student list depends on that setup.
     */
    @FormUrlEncoded
    @POST("api/absence/modifierAbsence")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendAbsences(@Field("CleClasse") String cleClasse, @Field("Date") String date,
                                              @Field("NoPeriode") String noPeriode, @Field("TypeDeclaration") int declarationType,
                                              @Field("PeriodeExamen") boolean isExamPeriod,
                                              @Field("Eleves") TeacherAbsenceList students);

    @POST("api/messagerie/modifierSignature")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendSignature(@Field("signatureHTML") String signatureHtml);


    /**
     * Retrofit writes the part name into Content-Disposition as form-data; name="…". The escaped
     * quotes inside this name close the name value and append filename="Photographie.jpg", so the
     * server receives a file part. The part's content type comes from the RequestBody the caller
     * builds.
     */
    @POST("api/photographie")
    @Multipart
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendPhoto(@Part("Photographie\"; filename=\"Photographie.jpg") RequestBody photo);

    /**
     * The folder and message numbers are ints, but the attachment number is passed as a String, so
     * a null noPieceJointe is dropped from the query.
     */
    @GET("api/messagerie/piecejointe")
    @Headers("X-Coba-Result: Object")
    Call<NetworkDownloadAttachment> getAttachment(@Query("noDossier") int noDossier, @Query("noMessage") int noMessage,
                                                  @Query("noPieceJointe") String noPieceJointe);

    @POST("api/commentaire")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendSuggestion(@Field("commentaire") String val);

    /**
     * Like sendFollowUpList, the list repeats LstCleUniqueSuivi once per key. The reply is parsed
     * as NetworkFollowUpResponse rather than the generic response.
     */
    @POST("api/suivi/suiviLu")
    @FormUrlEncoded
    @Headers("X-Coba-Result: Object")
    Call<NetworkFollowUpResponse> setFollowUpRead(@Field("LstCleUniqueSuivi") List<String> followUpUniqueKeyList);

    @Multipart
    @POST("api/messagerie/nouveauMessage")
    @Headers("X-Coba-Result: Object")
    Call<NetworkGenericResponse> sendMessage(@Part("NoSeqWebDestinataireA") RequestBody destinatairesA,
                                             @Part("NoSeqWebDestinataireCC") RequestBody destinatairesCC,
                                             @Part("NoSeqWebDestinataireCCi") RequestBody destinatairesCCi,
                                             @Part("Objet") RequestBody subject,
                                             @Part("Texte") RequestBody content,
                                             @Part("Urgent") RequestBody isUrgent,
                                             @Part("CleUniqueMessageSource") RequestBody replyMessageId,
                                             @PartMap Map<String, RequestBody> files
    );
}
