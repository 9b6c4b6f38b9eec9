/*
 * Runs the passenger side of taxi calls and bookings over a UDP client. Each outgoing request is a
 * message sent with a request type, paired with a callback built for the expected response type.
 * Messages the server pushes (taxi replies, cancels and errors) update orders stored locally
 * through ORMLite and are reported to the UI. Only the most recently added Android Handler
 * receives these reports, as codes -2, -1, 1, 2 or 3. connect() resets loggedIn and starts the
 * heartbeat timer. A login reply then sets loggedIn, after which heartbeats carry hello messages.
 */
package com.syvezo.taxi.callback;

import android.os.Handler;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.DatabaseHelper;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.model.TaxiUserInfo;
import com.syvezo.taxi.net.udp.UdpClient;
import com.syvezo.taxi.net.udp.UdpMessageListener;
import com.syvezo.taxi.net.udp.UdpRequest;
import com.syvezo.taxi.net.udp.message.CallTaxiMsg;
import com.syvezo.taxi.net.udp.message.ErrorMsg;
import com.syvezo.taxi.net.udp.message.HelloMsg;
import com.syvezo.taxi.net.udp.message.LoginMsg;
import com.syvezo.taxi.net.udp.message.PassengerAnswerMsg;
import com.syvezo.taxi.net.udp.message.QueryEmptyTaxiMsg;
import com.syvezo.taxi.net.udp.message.QueryTaxiReserveMsg;
import com.syvezo.taxi.net.udp.message.QueryUserInfoMsg;
import com.syvezo.taxi.net.udp.message.ReportBreachMsg;
import com.syvezo.taxi.net.udp.message.TaxiCancelMsg;
import com.syvezo.taxi.net.udp.message.TaxiReplyMsg;
import com.syvezo.taxi.net.udp.message.UdpMessage;
import com.syvezo.taxi.net.udp.message.UserRateMsg;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;

/**
 * 计程车呼车/约车消息管理
 */
public class TaxiOrderManager implements UdpMessageListener {

    /**
     * Handlers that screens register. notifyHandlers messages only the top one, so the most
     * recently added handler receives every event until it is removed.
     */
    private Stack<Handler> handlers = new Stack<Handler>();
    private static TaxiOrderManager instance;
    /**
     * Set from the login reply by LoginCallback.
     */
    public static String loginToken;
    /**
     * Package-private so that LoginCallback can set it. connect() resets it to false.
     */
    boolean loggedIn = false;
    /**
     * The order the passenger is waiting on for an immediate call. handleTaxiReply checks pushed
     * replies against it before looking at stored bookings.
     */
    private TaxiOrderRecord currentOrder;
    private UserManager userManager = UserManager.getInstance();
    private LocationHelper configManager = LocationHelper.getInstance();
    private DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
    private UdpClient udpClient = UdpClient.getInstance();
    private Timer heartbeatTimer;
    public static int initialState = 1;

    /**
     * Sends a cancel for the uuid as request type 30. The callback is built to expect the reply as
     * type 43.
     */
    public void cancelOrder(String uuid, ResultCallback callback) {
        UdpRequest.sendRequest(30, new TaxiCancelMsg(uuid),
                true, new PassThroughCallback(this, 43, callback));
    }

    private TaxiOrderManager() {
        // Registering as a listener is what routes pushed messages to onMessage and failed sends
        // to onFailure.
        udpClient.addListener(this);
    }

    @Override
    public void onFailure(UdpMessage<?> msg) {
        // A failed send reaches the top handler as code -1, with the failed message as its object.
        notifyHandlers(-1, msg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(UdpMessage<?> msg) {
        // Pushed types other than 1, 25 and 40 are ignored.
        switch (msg.head.getType()) {
            case 1 -> {
                ErrorMsg errorMsg = (ErrorMsg) msg.data;
                handleError(errorMsg);
            }
            case 25 -> {
                TaxiReplyMsg replyMsg = (TaxiReplyMsg) msg.data;
                TaxiOrderRecord record = replyMsg.record;
                handleTaxiReply(record);
            }
            case 40 -> {
                TaxiCancelMsg cancelMsg = (TaxiCancelMsg) msg.data;
                handleCancel(cancelMsg.uuid);
            }
        }
    }

    /**
     * A cancel for a uuid not stored locally is ignored. The record is marked state 2 and the top
     * handler gets message 3.
     */
    private void handleCancel(String uuid) {
        TaxiOrderRecord order = queryOrder(uuid);
        if (order == null) {
            return;
        }
        order.setState(2);
        saveOrder(order);
        notifyHandlers(3, order);
    }

    /**
     * A pushed taxi assignment updates at most one order. If it matches currentOrder (not type 2,
     * still in state 1), it is acknowledged, the order gets the taxi and state 4, and the top
     * handler gets code 1. Otherwise it may complete a stored type-2 booking, which reports code
     * 2. A reply that matches neither case is dropped, and no acknowledgement is sent.
     */
    private void handleTaxiReply(TaxiOrderRecord taxiOrderRecord) {
        // send ack to server
        /**
         * case 1: passenger call back requesting for taxi
         * case 2: passenger query booking, and receive taxi assignment
         */
        if (currentOrder != null && currentOrder.getType() != 2 &&
                currentOrder.getState() == 1 &&
                currentOrder.getUUID().equals(taxiOrderRecord.getUUID())) {
            PassengerAnswerMsg ackMsg = new PassengerAnswerMsg(taxiOrderRecord.getUUID(),
                    userManager.getCurrentUser().getId());
            // The acknowledgement goes out as type 26, carrying the order uuid and the current
            // user's id.
            udpClient.send(26, ackMsg, true);
            currentOrder.setTaxi(taxiOrderRecord.getTaxi());
            currentOrder.setState(4);
            saveTaxiUser(taxiOrderRecord.getTaxi());
            saveOrder(currentOrder);
            this.notifyHandlers(1, taxiOrderRecord);
        } else {
            // Only a type-2 record with no taxi yet is updated. A repeated reply for a booking
            // that already has a taxi therefore changes nothing and is not acknowledged again.
            TaxiOrderRecord localRecord = queryOrder(taxiOrderRecord.getUUID());
            if (localRecord != null && localRecord.getType() == 2
                    && localRecord.getTaxi() == null) {
                TaxiUserInfo taxi = taxiOrderRecord.getTaxi();
                localRecord.setTaxi(taxi);
                localRecord.setState(4);
                saveTaxiUser(taxi);
                saveOrder(localRecord);
                PassengerAnswerMsg ackMsg = new PassengerAnswerMsg(taxiOrderRecord.getUUID(),
                        userManager.getCurrentUser().getId());
                udpClient.send(26, ackMsg, true);
                notifyHandlers(2, taxiOrderRecord);
            }
        }
    }

    /**
     * Sends the same type-26 acknowledgement as handleTaxiReply, for callers in this package that
     * already have the uuid.
     */
    void sendPassengerAnswer(String uuid) {
        PassengerAnswerMsg ackMsg = new PassengerAnswerMsg(uuid, userManager.getCurrentUser().getId());
        udpClient.send(26, ackMsg, true);
    }

    private void handleError(ErrorMsg msg) {
        // Server error messages reach the top handler as code -2, with the ErrorMsg as their
        // object.
        this.notifyHandlers(-2, msg);
    }

    /**
     * The handler is pushed on top, so it becomes the one that is notified.
     */
    public void addHandler(Handler handler) {
        this.handlers.push(handler);
    }

    public TaxiOrderRecord getCurrentOrder() {
        return currentOrder;
    }

    /**
     * Posts through the top handler's obtainMessage(msg, obj).sendToTarget(). With no handler
     * registered, the event is dropped. Example: if A and then B were added, notifyHandlers(3,
     * order) reaches only B.
     */
    public void notifyHandlers(int msg, Object obj) {
        if (handlers.size() > 0) {
            Handler handler = handlers.peek();
            handler.obtainMessage(msg, obj).sendToTarget();
        }
    }

    public void queryReservations(int lastUpdateId, ResultCallback callback) {
        QueryTaxiReserveMsg msg = new QueryTaxiReserveMsg(lastUpdateId);
        // The query goes out as type 12 with the caller's last update id. QueryTaxiReserveCallback
        // expects the answer as type 13.
        UdpRequest.sendRequest(12, msg, true,
                new QueryTaxiReserveCallback(this, 13, callback));
    }

    /**
     * 查询约车(一次)更新该用户所有预定
     */
    public void queryReservationStatus(int lastUpdateId, ResultCallback callback) {
        QueryTaxiReserveMsg msg = new QueryTaxiReserveMsg(lastUpdateId);
        // ReserveQueryCallback matches the type-45 reply against the stored pending bookings and
        // saves the changes before it answers the caller.
        UdpRequest.sendRequest(44, msg, true, new ReserveQueryCallback(this,
                45, callback));
    }

    /**
     * Immediate call: sent as type 14, with the reply expected as type 15. The message carries the
     * current user's id and both plan nodes.
     */
    public void callTaxi(MKPlanNode start, MKPlanNode end, int taxiType, ResultCallback callback) {
        CallTaxiMsg msg = new CallTaxiMsg(userManager.getCurrentUser().getId(), start, end, taxiType);
        UdpRequest.sendRequest(14, msg, true, new CallTaxiCallback(this,
                15, callback));
    }

    /**
     * Booking for appointTime: sent as type 21, and TaxiUuidCallback handles the type-22 reply.
     */
    public void callTaxiScheduled(long appointTime, MKPlanNode start, MKPlanNode end, int taxiType,
                                  ResultCallback callback) {
        CallTaxiMsg msg = new CallTaxiMsg(userManager.getCurrentUser().getId(), appointTime, start, end,
                taxiType);
        UdpRequest.sendRequest(21, msg, true, new TaxiUuidCallback(this,
                22, callback));
    }

    /**
     * Same call with a phone number added. It is sent as type 18 and answered as type 19.
     */
    public void callTaxiWithRemark(String phone, MKPlanNode start, MKPlanNode end, int taxiType,
                                   ResultCallback callback) {
        CallTaxiMsg msg = new CallTaxiMsg(userManager.getCurrentUser().getId(), phone, start, end,
                taxiType);
        UdpRequest.sendRequest(18, msg, true, new ReserveTaxiCallback(this,
                19, callback));
    }

    /**
     * Both empty-taxi queries build the same message. They differ only in request type (8 or 48),
     * in the callback that reads the reply, and in the response type that callback expects (9 or
     * 49).
     */
    public void queryEmptyTaxi(GeoPoint curPoint, int limit, ResultCallback callback) {
        QueryEmptyTaxiMsg msg = new QueryEmptyTaxiMsg(userManager.getCurrentUser().getId(), curPoint, limit);
        UdpRequest.sendRequest(8, msg, true, new EmptyTaxiCallback(this,
                9, callback));
    }

    public void queryNearbyTaxis(GeoPoint curPoint, int limit, ResultCallback callback) {
        QueryEmptyTaxiMsg msg = new QueryEmptyTaxiMsg(userManager.getCurrentUser().getId(), curPoint, limit);
        UdpRequest.sendRequest(48, msg, true, new QueryEmptyTaxiCallback(this,
                49, callback));
    }

    public void login(ResultCallback callback) {
        UserInfo curUser = userManager.getCurrentUser();
        String channel;
        // The SPECIAL flag, read reflectively from com.syvezo.AppConfig, selects an empty channel.
        // Otherwise the channel is "cmm".
        if ((Boolean) CommonUtils.getStaticFieldValue("com.syvezo.AppConfig", "SPECIAL", true)) {
            channel = "";
        } else {
            channel = "cmm";
        }
        // Gender goes over the wire as 1 for male and 0 otherwise.
        int genderInt = curUser.isMale() ? 1 : 0;
        LoginMsg loginMsg = new LoginMsg(curUser.getUserName(), curUser.getCellphone(),
                channel, genderInt, curUser.getPortrait());
        // When the type-42 reply arrives, LoginCallback stores the token and sets loggedIn.
        UdpRequest.sendRequest(41, loginMsg, true, new LoginCallback(this,
                42, callback));
    }

    public void connect() {
        String connection;
        // With the DEBUG flag from AppConfig set, a fixed host:port string is used. Otherwise the
        // taxi server address comes from RegionManager.
        if ((Boolean) CommonUtils.getStaticFieldValue("com.syvezo.AppConfig", "DEBUG", false)) {
            connection = "10.40.250.123:8080";
        } else {
            connection = RegionManager.getInstance().getServerAddress("taxi", 1);
        }
        // The address is split at the first colon: "host:8080" gives host "host" and port 8080. A
        // string with no colon uses port 9999. A non-numeric port makes Integer.valueOf throw
        // NumberFormatException before the client connects.
        int index = connection.indexOf(":");
        String host;
        int port;
        if (index > -1) {
            host = connection.substring(0, index);
            port = Integer.valueOf(connection.substring(index + 1));
        } else {
            host = connection;
            port = 9999;
        }
        udpClient.connect(host, port);
        // Every connect starts logged out, so heartbeats send nothing until a new login succeeds.
        this.loggedIn = false;
        this.heartbeatTimer = new Timer();
        // The first heartbeat runs 5 s after connect, then one runs every 30 s.
        this.heartbeatTimer.schedule(new HeartbeatTask(this), 5000, 30000);
    }

    public void disconnect() {
        // Requires an earlier connect(), because heartbeatTimer is created only there. Cancelling
        // stops any further heartbeats before the socket closes.
        this.heartbeatTimer.cancel();
        this.heartbeatTimer.purge();
        udpClient.close();
    }

    public void setCurrentOrder(TaxiOrderRecord order) {
        this.currentOrder = order;
    }

    /**
     * Rating message carrying the order uuid, the current user's id and the score. It is sent as
     * type 31, with the reply expected as type 32.
     */
    public void rateUser(String uuid, int score, ResultCallback callback) {
        UserRateMsg msg = new UserRateMsg(uuid, userManager.getCurrentUser().getId(), score);
        UdpRequest.sendRequest(31, msg, true, new UserRateCallback(this,
                32, callback));
    }

    public void queryUserInfo(String contactId, ResultCallback callback) {
        QueryUserInfoMsg msg = new QueryUserInfoMsg(userManager.getCurrentUser().getId(), contactId);
        // Sent as type 6 with the send flag false, where every other request here passes true.
        // UserInfoCallback returns only the record from the type-7 reply.
        UdpRequest.sendRequest(6, msg, false, new UserInfoCallback(this,
                7, callback));
    }

    public void reportBreach(String uuid, ResultCallback callback) {
        ReportBreachMsg msg = new ReportBreachMsg(uuid, userManager.getCurrentUser().getId());
        // Breach report: sent as type 28, with the type-29 reply forwarded as it is.
        UdpRequest.sendRequest(28, msg, true, new BreachReportCallback(this,
                29, callback));
    }

    @Override
    public void onSent(UdpMessage<?> msg) {
    }

    /**
     * Returns only the current user's type-2 orders, with the latest apptime first.
     */
    public List<TaxiOrderRecord> getAllOrders() {
        List<TaxiOrderRecord> list = new ArrayList<TaxiOrderRecord>();
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        try {
            QueryBuilder<TaxiOrderRecord, String> qb = dao.queryBuilder();
            qb.where().eq("type", 2).and().eq("userId",
                    userManager.getCurrentUser().getId());
            list.addAll(dao.query(qb.orderBy("apptime", false).prepare()));
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * Returns every order of the current user except those in state 1, of any type, with the
     * latest apptime first.
     */
    public List<TaxiOrderRecord> getNonPendingOrders() {
        List<TaxiOrderRecord> list = new ArrayList<TaxiOrderRecord>();
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        try {
            QueryBuilder<TaxiOrderRecord, String> qb = dao.queryBuilder();
            qb.where().eq("userId", userManager.getCurrentUser().getId()).and()
                    .ne("state", 1);
            list.addAll(dao.query(qb.orderBy("apptime", false).prepare()));
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * Any type-2 booking of this user within one hour either side blocks the slot, and both ends
     * are inclusive. Example: for 10:00, bookings at 9:00 or 11:00 block it, while one at 11:01
     * does not.
     */
    public boolean isTimeSlotFree(long timeInMillis) {
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        try {
            QueryBuilder<TaxiOrderRecord, String> qb = dao.queryBuilder();
            qb.where().eq("type", 2).and().eq("userId",
                    userManager.getCurrentUser().getId()).and().between("apptime",
                    timeInMillis - 3600 * 1000, timeInMillis + 3600 * 1000);
            List<TaxiOrderRecord> orders = dao.query(qb.prepare());
            if (orders != null && orders.size() > 0) {
                return false;
            }
        } catch (SQLException e) {
        }
        return true;
    }

    public void removeHandler(Handler handler) {
        // Removes the handler wherever it sits in the stack. Removing the top one makes the
        // handler below it the active one.
        this.handlers.remove(handler);
    }

    public TaxiOrderRecord queryOrder(String uuid) {
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper.getRuntimeExceptionDao(TaxiOrderRecord.class);
        // The uuid is the primary key. When no row exists the result is null, which handleCancel
        // and handleTaxiReply check for.
        return dao.queryForId(uuid);
    }

    public void saveOrder(TaxiOrderRecord record) {
        // createOrUpdate inserts a new uuid or overwrites the row already stored for it.
        databaseHelper.getRuntimeExceptionDao(TaxiOrderRecord.class).createOrUpdate(record);
    }

    void saveOrderRecords(List<TaxiOrderRecord> orders) {
        RuntimeExceptionDao<TaxiUserInfo, String> taxiDao = databaseHelper
                .getRuntimeExceptionDao(TaxiUserInfo.class);
        // The taxis are written in one ORMLite batch first, and the orders are written afterwards
        // in a second batch.
        taxiDao.callBatchTasks(new SaveTaxiUsersTask(this, orders, taxiDao));

        RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        orderDao.callBatchTasks(new SaveOrdersTask(this, orders, orderDao));
    }

    public void deleteOrder(TaxiOrderRecord record) {
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper.getRuntimeExceptionDao(TaxiOrderRecord.class);
        dao.deleteById(record.getUUID());
    }

    public void deleteOrders(List<String> uuids) {
        RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        // All deletions run in one ORMLite batch, through DeleteOrdersTask.
        orderDao.callBatchTasks(new DeleteOrdersTask(this, uuids, orderDao));
    }

    public void saveTaxiUser(TaxiUserInfo contactUser) {
        databaseHelper.getRuntimeExceptionDao(TaxiUserInfo.class).createOrUpdate(contactUser);
    }

    /**
     * Created on first use. That first call is also when the constructor registers the instance
     * with the UDP client.
     */
    public static TaxiOrderManager getInstance() {
        if (instance == null) {
            instance = new TaxiOrderManager();
        }
        return instance;
    }

    public List<TaxiOrderRecord> queryOrdersByState(int state) {
        List<TaxiOrderRecord> list = new ArrayList<TaxiOrderRecord>();
        RuntimeExceptionDao<TaxiOrderRecord, String> dao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        try {
            QueryBuilder<TaxiOrderRecord, String> qb = dao.queryBuilder();
            // Filters the current user's type-2 orders down to one state.
            qb.where().eq("type", 2).and().eq("userId",
                    userManager.getCurrentUser().getId()).and().eq("state", state);
            list.addAll(dao.query(qb.prepare()));
        } catch (SQLException e) {
        }
        return list;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void sendHello() {
        // The heartbeat payload holds the user id and the last known location. It is sent as type
        // 3 through udpClient.send, with no callback.
        HelloMsg helloMsg = new HelloMsg(userManager.getCurrentUser().getId(),
                configManager.getLastLocation(), null);
        udpClient.send(3, helloMsg, false);
    }
}
