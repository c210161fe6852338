package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatInfo;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse;

/**
 * Messages are text or an uploaded image id. Chat loading is keyed by case id.
 */
public interface PatientChatContract {

    interface PatientChatView {
        void showError(String message);

        void showChat(PatientChatResponse body);

        void showChatInfo(PatientChatInfo reportNoteData);
    }

    interface PatientChatPresenter {

        /**
         * Sends the uploaded image id, whereas openChat sends typed text.
         */
        void markChatRead(String imageId, String caseId);

        void openChat(String message, String caseId);

        void sendChat(String caseId);
    }


}
