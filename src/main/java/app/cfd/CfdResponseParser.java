/*
 * Turns one raw JSON text frame from the CFD feed into a typed CfdResponse. The text is first
 * parsed into a JsonObject only to read its integer commandType. An if-chain then picks a model
 * class for that id, and Gson binds the whole text again into that class. The account transaction
 * log is the exception: it is assembled by hand from the tree, and each entry's payload class is
 * chosen from its transaction type. Ids matched by no branch raise UnsupportedCfdCommandException.
 */
package app.cfd;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.soldetra.cryptotradingacademy.feature.cfd.data.exceptions.UnsupportedCfdCommandException;
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountTransactionType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountFullBalance;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryPage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryTransaction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountTransaction;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdActiveOrdersResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdDashboardBalanceResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdMaxWithdrawResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderBookResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderBookUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderCreationResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimitResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrdersHistoryResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPositionUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPositionsSubscribeResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingResponses;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStatusResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdSymbolStatesResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTickerUpdateMessage;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTickersSubscribeResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTradesHistoryResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdWatchedSymbolsResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraphResponse;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionClearingPayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionCreateAccountPayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionOrderPayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionRewardPayload;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionTradePayload;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import app.storage.Utils2;

public final class CfdResponseParser {
    /**
     * One Gson instance serves both the tree parse and every typed bind, so its configuration
     * decides how each model class and the AccountTransactionType enum are read.
     */
    public final Gson gson;

    public CfdResponseParser(Gson gson) {
        this.gson = gson;
    }

    /**
     * Branches are tested in order and the first match wins, so if two CfdCommandType values ever
     * shared an id, the earlier branch would take it. Malformed JSON fails inside Gson before any
     * branch runs.
     */
    public final CfdResponse parseResponse(String jsonMessage) throws UnsupportedCfdCommandException {
        Intrinsics.checkNotNullParameter(jsonMessage, "jsonMessage");
        // The text is parsed here and, in most branches, parsed a second time into the target
        // class; this tree is reused only by the transaction-log branch.
        JsonObject json = (JsonObject) this.gson.fromJson(jsonMessage, JsonObject.class);
        // This id alone selects the branch; each branch compares it against getCommandId() of a
        // CfdCommandType constant.
        int commandType = Utils2.getInt(json, "commandType");
        CfdResponse response;
        if (commandType == CfdCommandType.ACCOUNT_BALANCE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdAccountFullBalance.class);
            // The Kotlin intrinsic throws instead of letting a null Gson result through, and the
            // cast below needs every model class here to implement CfdResponse.
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.DASHBOARD_BALANCE_SUBSCRIBE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdDashboardBalanceResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.TICKERS_SUBSCRIBE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdTickersSubscribeResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.TICKER_UPDATE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdTickerUpdateMessage.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.POSITION_SUBSCRIBE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdPositionsSubscribeResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.POSITION_UPDATE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdPositionUpdateMessage.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ACTIVE_ORDERS.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdActiveOrdersResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ORDERS_HISTORY.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrdersHistoryResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.TRADES_HISTORY.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdTradesHistoryResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ORDER_BOOK_UPDATE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrderBookUpdateMessage.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.SYMBOL_STATE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdSymbolStatesResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ORDER_BOOK_SUBSCRIBE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrderBookResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.DASHBOARD_BALANCE_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.ACCOUNT_BALANCE_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.TICKER_SUBSCRIBE.getCommandId() || commandType == CfdCommandType.POSITION_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.ORDER_BOOK_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.TICKER_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.TICKERS_UNSUBSCRIBE.getCommandId() || commandType == CfdCommandType.UPDATE_WATCH_LIST.getCommandId() || commandType == CfdCommandType.ORDER_CANCEL.getCommandId() || commandType == CfdCommandType.ORDER_MOVE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdStatusResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.GET_WATCH_LIST.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdWatchedSymbolsResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.AVAILABLE_ORDER_LIMIT.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrderLimitResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ORDER_PLACE.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrderCreationResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ORDER_GET.getCommandId()) {
            // ORDER_GET replies are bound into the same model used for order update pushes.
            Object parsed = this.gson.fromJson(jsonMessage, CfdOrderUpdateMessage.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ERROR.getCommandId()) {
            // An ERROR frame is returned as an ordinary response value, not thrown, so the caller
            // must check for CfdErrorMessage itself.
            Object parsed = this.gson.fromJson(jsonMessage, CfdErrorMessage.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.WITHDRAWAL_INFO.getCommandId()) {
            Object parsed = this.gson.fromJson(jsonMessage, CfdMaxWithdrawResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        } else if (commandType == CfdCommandType.ACCOUNT_TRANSACTION_LOG.getCommandId()) {
            // The message names this tree "response"; it throws if the first parse yielded null.
            Intrinsics.checkNotNullExpressionValue(json, "response");
            // This reads the same field as commandType above, so it holds the same value; it is
            // stored in the returned response.
            int historyCommandType = Utils2.getInt(json, "commandType");
            // Page and total page count come from fields nested under payload, addressed by dotted
            // paths.
            int page = Utils2.getInt(json, "payload.page");
            int totalPages = Utils2.getInt(json, "payload.totalPages");
            JsonElement transactionLogsElement = Utils2.findByPath(json, "payload.transactionLogs");
            // The cast throws ClassCastException if transactionLogs is not a JSON array; the loop
            // then iterates a deep copy of it.
            JsonArray transactionLogs = ((JsonArray) transactionLogsElement).deepCopy();
            ArrayList<CfdAccountHistoryTransaction> transactions = new ArrayList<>();
            // Each array element becomes one CfdAccountHistoryTransaction in the same order; an
            // empty array gives a page with an empty list.
            for (JsonElement transaction : transactionLogs) {
                // Gson maps the type string to the enum. With Gson's default enum handling, an
                // unrecognised name gives null, which the next check rejects, so the whole parse
                // fails on one unknown entry.
                Object parsedType = this.gson.fromJson(Utils2.findByPath(transaction, "type"), AccountTransactionType.class);
                Intrinsics.checkNotNullExpressionValue(parsedType, "gson.fromJson(\n         …:class.java\n            )");
                AccountTransactionType accountTransactionType = (AccountTransactionType) parsedType;
                JsonElement payloadElement = Utils2.findByPath(transaction, "payload");
                // The payload class depends on the transaction type.
                Class<?> typePayloadClass;
                // Four order-related types share TransactionOrderPayload. Any enum constant not
                // listed here reaches default and aborts the whole parse, so a new transaction
                // type needs a case here.
                switch (accountTransactionType) {
                    case ACCOUNT_CREATE:
                        typePayloadClass = TransactionCreateAccountPayload.class;
                        break;
                    case ORDER_CREATE:
                        typePayloadClass = TransactionOrderPayload.class;
                        break;
                    case ORDER_CANCEL:
                        typePayloadClass = TransactionOrderPayload.class;
                        break;
                    case ORDER_MOVE:
                        typePayloadClass = TransactionOrderPayload.class;
                        break;
                    case ORDER_COMPLETE:
                        typePayloadClass = TransactionOrderPayload.class;
                        break;
                    case TRADE:
                        typePayloadClass = TransactionTradePayload.class;
                        break;
                    case REWARD:
                        typePayloadClass = TransactionRewardPayload.class;
                        break;
                    case CLEARING:
                        typePayloadClass = TransactionClearingPayload.class;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The payload is bound with the class chosen above and cast to
                // CfdAccountTransaction, so each payload class must implement it. A missing
                // payload element binds to null and is rejected at the check below.
                CfdAccountTransaction payload = (CfdAccountTransaction) this.gson.fromJson(payloadElement, typePayloadClass);
                // id, balance, btcPrice and currency are required; a null from any of these reads
                // throws before the entry is built.
                String id = Utils2.getString(transaction, "id");
                Intrinsics.checkNotNullExpressionValue(id, "string(transaction, TRANSACTION_ID_PATH)");
                BigDecimal balance = Utils2.getBigDecimal(transaction, "balance");
                Intrinsics.checkNotNullExpressionValue(balance, "bigDecimal(transaction, TRANSACTION_BALANCE_PATH)");
                BigDecimal btcPrice = Utils2.getBigDecimal(transaction, "btcPrice");
                Intrinsics.checkNotNullExpressionValue(btcPrice, "bigDecimal(transaction, …ANSACTION_BTC_PRICE_PATH)");
                int sign = Utils2.getInt(transaction, "sign");
                Intrinsics.checkNotNullExpressionValue(payload, "payload");
                // createDate is optional: if the field is absent or JSON null, it becomes 0;
                // otherwise it is read as a long. For example, "createDate":1234 gives 1234 and
                // "createDate":null gives 0, while a non-numeric value throws.
                JsonElement createDateElement = Utils2.findByPath(transaction, "createDate");
                long createDate;
                if (createDateElement != null) {
                    createDateElement.getClass();
                    if (!(createDateElement instanceof JsonNull)) {
                        createDate = createDateElement.getAsLong();
                    } else {
                        createDate = 0;
                    }
                } else {
                    createDate = 0;
                }
                String currency = Utils2.getString(transaction, "currency");
                Intrinsics.checkNotNullExpressionValue(currency, "string(transaction, TRANSACTION_CURRENCY_PATH)");
                // The constructor arguments are positional, so their order must match
                // CfdAccountHistoryTransaction's parameter order.
                transactions.add(new CfdAccountHistoryTransaction(id, accountTransactionType, balance, btcPrice, sign, payload, createDate, currency));
            }
            // All parsed entries of this frame form one page; page and totalPages are passed
            // through as read.
            CfdAccountHistoryPage cfdAccountHistoryPage = new CfdAccountHistoryPage(transactions, page, totalPages);
            response = new CfdAccountHistoryResponse(historyCommandType, cfdAccountHistoryPage);
        } else if (CfdStakingResponses.classOf(commandType) != null) {
            // The staking and trader-tier frames (CfdCommandType 41 to 49).
            response = this.gson.fromJson(jsonMessage, CfdStakingResponses.classOf(commandType));
        } else {
            // PERFORMANCE_GRAPH is tested only after the staking lookup fails. Any other id
            // throws, for example id 999 gives "Message with command type 999 unsupported!".
            if (commandType != CfdCommandType.PERFORMANCE_GRAPH.getCommandId()) {
                throw new UnsupportedCfdCommandException("Message with command type " + commandType + " unsupported!");
            }
            Object parsed = this.gson.fromJson(jsonMessage, PerformanceGraphResponse.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n                gson.f…class.java)\n            }");
            response = (CfdResponse) parsed;
        }
        // Every branch either assigns response or throws, so exactly one model is returned per
        // frame.
        return response;
    }
}
