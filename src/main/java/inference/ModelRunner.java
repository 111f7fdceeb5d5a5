package inference;

import android.content.Context;

import com.didi.aoe.core.AoeException;
import com.didi.aoe.core.AoeRemoteException;
import com.didi.aoe.model.ModelOption;

import java.util.List;
import java.util.Map;

import callback.Callback;

/**
 * 模型推理接口
 */
public interface ModelRunner<Input, Output, ModelInput, ModelOutput> {

    /**
     * 初始化模型
     * @param context 上下文
     * @param options 模型选项
     * @throws AoeRemoteException
     */
    boolean init(Context context, List<ModelOption> options) throws AoeRemoteException;

    /**
     * 关闭模型实例
     * @throws AoeRemoteException
     */
    void close() throws AoeRemoteException;


    /**
     * 预处理
     * @throws AoeException
     */
    ModelInput preprocess(Input input)throws AoeException;


    /**
     * Runs inference on the preprocessed input; the callback is passed alongside the returned
     * result.
     */
    com.didi.aoe.model.ndeenihhtntueenrredegidrpdcg_2<ModelOutput> run(ModelInput input, Callback callback) throws AoeRemoteException;


    /**
     * 后处理
     * @throws AoeException
     */
    Output postprocess(ModelOutput output) throws AoeException;


    /**
     * 设置配置参数
     */
    void setConfig(Map<String, Object> params);

    /**
     * 获取模型信息
     *
     * @throws AoeException
     */
    Map<String, String> getInfo() throws AoeException;
}
