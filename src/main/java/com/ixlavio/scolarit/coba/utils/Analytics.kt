/*
 * Holds a fixed catalogue of French text labels, one per user action or screen of the app, as
 * compile-time string constants. Nothing here keeps state or has methods. Callers read each label
 * by name through the companion object, so no instance is needed and no call order matters.
 */
package com.ixlavio.scolarit.coba.utils

/**
 * The class has no members of its own, so building an instance gives nothing the companion does
 * not already offer.
 */
class Analytics {
    /**
     * Being in the companion makes each label reachable as Analytics.actionHome. Because every
     * entry is a const val, its text is copied into the using code at compile time, so a changed
     * label only reaches callers once they are rebuilt.
     */
    companion object {
        /**
         * Each name follows an action, area, verb pattern, and its value is a French sentence
         * describing that action.
         */
        const val actionAbout = "Consulter le service à propos"
        const val actionAgenda = "Consulter mon agenda"
        const val actionAgendaAddMemo = "Ajouter un mémo dans l'agenda"
        const val actionAgendaAddNote = "Ajouter une note dans l'agenda"
        /**
         * This agenda label for an absence differs in wording from actionAbsenceAdd further down,
         * so the two cannot be swapped without changing the text.
         */
        const val actionAgendaAddAbsence = "Déclarer une absence"
        const val actionAgendaAddTask = "Ajouter une tâche dans l'agenda"
        const val actionAgendaAddReminder = "Ajouter un rappel dans l'agenda"
        const val actionAgendaAddRdv = "Ajouter un rdv dans l'agenda"
        const val actionAgendaDetail = "Consulter un item de l'agenda"
        const val actionCharts = "Consulter les graphiques (travaux)"
        const val actionChooseLogin = "Page de choix de connexion / information"
        const val actionChooseSchool = "Page de sélection d'un établissement"
        const val actionEvaluationDetail = "Consulter le détail d'une évaluation (travaux)"
        const val actionEvaluationList = "Consulter les évaluations (travaux)"
        const val actionHome = "Page d'accueil"
        const val actionIdCard = "Consulter ma carte d'identité"
        /**
         * The inbox group covers attachments, contacts, folders and message actions.
         */
        const val actionInboxAddAttachment = "Ajouter une pièce jointe"
        const val actionInboxAttachmentList = "Consulter la liste des pièces jointes"
        const val actionInboxContactList = "Consulter la liste des contacts"
        const val actionInboxFolderList = "Consulter la messagerie"
        const val actionInboxMessageDetail = "Consulter un message"
        const val actionInboxMessageReply = "Répondre à un message"
        const val actionInboxMessagesForward = "Transférer un message"
        const val actionInboxMessagesList = "Consulter la liste de messages"
        const val actionInboxMessagesNew = "Création d'un nouveau message"
        const val actionInfos = "Consulter le service information"
        const val actionCanceledList = "Consulter les cours annulés"
        const val actionLogin = "Page de connexion"
        const val actionNewsList = "Consulter la liste des actualités d'une catégorie"
        const val actionNewsDetail = "Afficher le détail d'une actualité"
        const val actionNewsCategoriesList = "Consulter les catégories d'actualités"
        const val actionNotification = "Afficher les notifications"
        const val actionPhotoChanged = "Changer ma photographie"
        const val actionSearchDetail = "Consulter le détail d'une recherche"
        const val actionSearchList = "Consulter la recherche"
        const val actionSearchShowMedical = "Consulter la fiche médicale"
        const val actionSearchShowParents = "Consulter les répondants"
        const val actionSearchShowPersonnalInfos = "Consulter les informations personnelles"
        /**
         * The session group covers report download, lessons, course documents and links, and
         * teacher availability.
         */
        const val actionSessionDownload = "Télécharger le bulletin"
        const val actionSessionLessonList = "Consulter les leçons"
        const val actionSessionRessourceDocList = "Consulter les pièces jointe d'un cours"
        const val actionSessionRessourceLinkList = "Consulter les liens d'un cours"
        const val actionSessionTeacherAvailabilitiesList = "Consulter la disponibilité des enseignants"
        const val actionSessionList = "Consulter mes cours"
        const val actionSettingsUpdateNotification = "Modifier un paramètre de notification"
        const val actionSettingsUpdateNews = "Modifier un paramètre des actualités"
        const val actionSettingsUpdateSign = "Modifier ma signature"
        /**
         * The apostrophe here is the typographic one (U+2019), unlike the straight quote in other
         * labels. Text typed with a straight quote will not equal it.
         */
        const val actionShowHelp= "Consulter l’aide"
        /**
         * This label starts with the text of actionStudentList and adds " / Photographies", so a
         * prefix test for the class list would match both labels.
         */
        const val actionShowUserPhotos = "Consulter la liste de classe / Photographies"
        const val actionStudentList = "Consulter la liste de classe"
        const val actionSuggestionAddProblem = "Soumettre un problème"
        const val actionSuggestionAddSuggestion = "Soumettre une suggestion"
        const val actionUpdateProfile = "Actualiser le profil"
        const val actionLogout = "Déconnexion"
        /**
         * The follow-up and absence groups at the end are list, select or detail, and add actions.
         */
        const val actionFollowUpList = "Consulter les suivis"
        const val actionFollowUpDetail = "Sélectionner un suivi"
        const val actionFollowUpAdd = "Ajouter un suivi"
        const val actionAbsenceList = "Consulter les absences"
        const val actionAbsenceAdd = "Ajouter une absence"

    }
}
