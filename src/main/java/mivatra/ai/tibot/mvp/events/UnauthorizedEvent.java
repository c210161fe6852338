package mivatra.ai.tibot.mvp.events;

import mivatra.ai.tibot.mvp.model.ValueHolder;

/**
 * Posted when the bot answers "Unauthorized"; DiagnoseFragment's ValueHolder subscriber keeps the
 * value, which ChatPresenter compares.
 */
public class UnauthorizedEvent extends ValueHolder {

    public UnauthorizedEvent(String value) {
        super(value);
    }
}
