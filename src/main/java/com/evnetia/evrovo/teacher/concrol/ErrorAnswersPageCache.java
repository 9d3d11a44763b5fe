/*
 * Caches question data for the wrong-answer statistics pages and prefetches the pages next to the
 * one shown. getErrorAnswersIndex maps a page position to a question index through
 * datas_textround. It then hands cached data straight to the GetErrorData callback, or requests it
 * through Net_ErrorAnswers with a last argument of 2, and requests both neighbours with 1. Whoever
 * owns the Handler must pass each result Message to returnHandler, which caches every result and
 * forwards only those whose what is 2. Set the callback with setGetErrorData first; before that,
 * results are only cached.
 */
package com.evnetia.evrovo.teacher.concrol;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_ErrorAnswers;
import com.evnetia.evrovo.teacher.model.subject.Data_ErrorAnswer;
import com.evnetia.evrovo.teacher.model.subject.Data_SubjectData;

import java.util.ArrayList;

//错题统计页面，实现提前请求的缓存类
public class ErrorAnswersPageCache {

    /**
     * Keyed by question_index rather than page position, so lookups in getErrorAnswersIndex must
     * first translate the position through datas_textround.
     */
    private SparseArray<Data_SubjectData>sparseArray=new SparseArray<>(0);
    private ArrayList<TextRoundBackgroundData>datas_textround=new ArrayList<>(0);

    private Handler handler;
    private int id;
    private GetErrorData getErrorData;
    private int totalpage;



    public ErrorAnswersPageCache(int id,int totalpage, Handler handler,ArrayList<TextRoundBackgroundData>datas_textround) {
        this.id = id;
        this.handler=handler;
        this.totalpage=totalpage;
        this.datas_textround=datas_textround;
    }

    /**
     * msg.obj must be a Data_ErrorAnswer whose data is non-null, otherwise the cast or the put
     * throws.
     */
    public void returnHandler(Message msg){
        Data_ErrorAnswer data_errorAnswer= (Data_ErrorAnswer) msg.obj;
        Data_SubjectData data_subjectData=data_errorAnswer.data;
        sparseArray.put(data_subjectData.question_index,data_subjectData);

        // Any other what value, such as the 1 passed for prefetches, is cached here but never
        // reaches the callback.
        switch (msg.what){
            case 2:
                if(getErrorData!=null){
                    getErrorData.getErrorData(data_subjectData);
                }
                break;
        }
    }

    public void getErrorAnswersIndex(int index){
        // index is a page position; its question index is what the cache and the requests use.
        int dataid = datas_textround.get(index).index;
        //内容提取方式
        if (sparseArray.get(dataid,null)!=null){
            if(getErrorData!=null){
                getErrorData.getErrorData(sparseArray.get(dataid));
            }
        }else {
            Net_ErrorAnswers net_errorAnswers=new Net_ErrorAnswers(handler);
            net_errorAnswers.getErrorAnswers(id,dataid,2);
        }

        //提前请求
        //前面的一面
        if (index-1>=0){
            Net_ErrorAnswers net_errorAnswers=new Net_ErrorAnswers(handler);
            net_errorAnswers.getErrorAnswers(id,datas_textround.get(index-1).index,1);
        }
        //后面的一面
        if(index+1<totalpage){
            Net_ErrorAnswers net_errorAnswers=new Net_ErrorAnswers(handler);
            net_errorAnswers.getErrorAnswers(id,datas_textround.get(index+1).index,1);
        }

    }

    public void setGetErrorData(GetErrorData getErrorData) {
        this.getErrorData = getErrorData;
    }

    public interface GetErrorData{
        void getErrorData(Data_SubjectData subjectData);
    }



}
