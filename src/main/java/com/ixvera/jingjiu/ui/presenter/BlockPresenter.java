/*
 * Lists the users blocked from live sessions one page at a time, and removes a user from that
 * list. getBlockList sends only the page number and passes the page's records to the view.
 * removeBlock sends the user id and calls removeSuccess when the server accepts it. Unsuccessful
 * responses and failed requests show their message as a toast instead of calling the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.BlackListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class BlockPresenter {
    /**
     * No pageSize is sent, so the length of each page is left to the server.
     */
    public void getBlockList(final Activity activity, int pageNumber, final BlockView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/liveBlock/queryBlockUser"))
                .addParam("pageNum",pageNumber)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<BlackListBean>>>>() {
            @Override
            public void onSuccess(MyBaseResponse<BasePageBean<List<BlackListBean>>> data) {
                if (data.isSucc()){
                    view.blockList(data.data.records);
                }else {
                    ToastUtils.show(activity,data.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }
    public void removeBlock(final Activity activity, String userId, final BlockView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/liveBlock/removeBlockUser"))
                .addParam("userId",userId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            // removeSuccess receives no user id, so a view that removes the row
                            // itself has to remember which userId it sent.
                            view.removeSuccess();
                        }else {
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }


    public interface BlockView{
        void blockList(List<BlackListBean> blackListBeans);
        void removeSuccess();
    }
}
