/*
 * Checks how BaseObserver sorts a parsed {code, msg, data} envelope into onSuccess or onFailed,
 * and how it turns thrown errors into codes and messages. It also checks that
 * ExtendKt.dataConvertOf returns the data or throws ApiException for the same envelopes. Envelopes
 * are parsed with Gson and fed to onNext, and errors are fed to onError. Each helper builds a
 * fresh Recorder, so any field still null shows that its callback never ran.
 */
package com.galvania.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galvania.model.bean.BaseBean;
import com.galvania.model.bean.BaseBeanX;
import com.galvania.tools.ExtendKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

/**
 * The {code, msg, data} envelope (code 200 is success) as the RxJava observer and the coroutine
 * dataConvert read it, and BaseObserver's mapping of errors to codes.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Keeps the last values each callback received. code is an Integer rather than an int so that
     * "onFailed never called" reads as null.
     */
    private static class Recorder extends BaseObserver<String> {
        String data;
        Integer code;
        String message;

        @Override
        public void onSuccess(String t) {
            data = t;
        }

        @Override
        public void onFailed(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private static Recorder next(String json) {
        Recorder observer = new Recorder();
        // The anonymous TypeToken subclass keeps the String type argument, so Gson fills data as a
        // String; passing BaseBean.class alone would lose it.
        BaseBean<String> bean = new Gson().fromJson(json, new TypeToken<BaseBean<String>>() {
        }.getType());
        observer.onNext(bean);
        return observer;
    }

    private static Recorder error(Throwable e) {
        Recorder observer = new Recorder();
        observer.onError(e);
        return observer;
    }

    @Test
    public void code200WithDataIsTheOnlySuccess() {
        Recorder ok = next("{\"code\":200,\"msg\":\"ok\",\"data\":\"order-1\"}");
        assertEquals("order-1", ok.data);
        assertNull(ok.code);

        // Code 200 alone is not success: with null data the observer reports failure code 100089
        // instead of calling onSuccess.
        Recorder empty = next("{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        assertNull(empty.data);
        assertEquals(100089, (int) empty.code);

        // A code other than 200 reaches onFailed with the server's own code and msg, and the data
        // it carried is dropped.
        Recorder refused = next("{\"code\":10008,\"msg\":\"库存不足\",\"data\":\"x\"}");
        assertNull(refused.data);
        assertEquals(10008, (int) refused.code);
        assertEquals("库存不足", refused.message);

        assertEquals("order-1", ExtendKt.dataConvertOf(new BaseBeanX<>(200, "ok", "order-1")));
        // The coroutine path throws instead of calling back, so fail() is reached only if no
        // ApiException was thrown.
        try {
            ExtendKt.dataConvertOf(new BaseBeanX<>(10008, "库存不足", "x"));
            fail();
        } catch (ApiException e) {
            assertEquals(10008, e.getmErrorCode());
            assertEquals("库存不足", e.getErrorMsg());
        }
    }

    @Test
    public void errorsMapToTheCodesTheScreensBranchOn() {
        // an expired or rejected token asks for a new login
        for (int expired : new int[]{12, 15, 401}) {
            // Codes 12, 15 and 401 all collapse to 401 with a fixed re-login message, and the
            // message passed in is discarded.
            Recorder r = error(new ApiException(expired, "过期的凭据"));
            assertEquals(401, (int) r.code);
            assertEquals("登录失效,请重新登录", r.message);
        }
        // logged in elsewhere keeps its own code, for its own dialog
        Recorder elsewhere = error(new ApiException(14, "您已经在另一个地方登录"));
        assertEquals(14, (int) elsewhere.code);
        assertEquals("您已经在另一个地方登录", elsewhere.message);

        // A ConnectException maps to -1, while any other exception maps to 101 and keeps its own
        // message.
        assertEquals(-1, (int) error(new ConnectException("refused")).code);
        Recorder unknown = error(new IllegalStateException("boom"));
        assertEquals(101, (int) unknown.code);
        assertEquals("boom", unknown.message);
    }
}
