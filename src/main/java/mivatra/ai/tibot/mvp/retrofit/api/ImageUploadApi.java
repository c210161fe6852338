package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.i;
import c.b.l;
import c.b.o;
import c.b.q;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.doctor.ImagePostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggersFoodResponse;

import okhttp3.ab;
import okhttp3.ResponseBody;
import okhttp3.w;

public interface ImageUploadApi
{
    /**
     * Every value here, token included, is sent as a named q part.
     */
    @l
    @o(a = "image")
    b_2<ResponseBody> uploadImage(@q(a = "currChatId") ab chatId,
                        @q(a = "currUserId") ab userId,
                        @q(a = "currChannelId") ab channelId,
                        @q w.b_2 image,
                        @q(a = "token") ab token);

    @l
    @o(a = "foodImage")
    b_2<TriggersFoodResponse> uploadFoodImage(@i(a = "foodLogDate") String foodLogDate,
                                                    @q w.b_2 image,
                                                    @i(a = "token") String token);

    @l
    @o(a = "messaging/chatImage")
    b_2<ImagePostResponse> uploadChatImage(@q w.b_2 image,
                                           @i(a = "token") String token);
}
