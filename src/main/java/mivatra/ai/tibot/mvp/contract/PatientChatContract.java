package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatInfo;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse;

/**
 * Notes attach either to an image or to a case. Chat loading is keyed by case id.
 */
public interface PatientChatContract {

    interface PatientChatView {
        void showMessage(String message);

        void showPatientChat(PatientChatResponse body);

        void showPatientChatInfo(PatientChatInfo reportNoteData);
    }

    interface PatientChatPresenter {

        /**
         * Keyed by image id, whereas addCaseNote is keyed by case id.
         */
        void addImageNote(String imageId, String note);

        void addCaseNote(String caseId, String note);

        void loadPatientChat(String caseId);
    }


}
