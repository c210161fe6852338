package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;

/**
 * Reply of GET getAllTriggersTracked: the status and the ids of the triggers the doctor tracks,
 * in the shape of the care plan's reply.
 */
public class TriggerDoctorResponse extends CarePlanDoctorResponse {
}
