/*
 * Request body with an access token, an eraser count and a coin count. No constructor or setter is
 * declared, so the fields keep null and 0 unless filled by reflection. Equality compares all three
 * fields, the counts by value.
 */
package app.remote.request;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class BuyErasersRequest {

    @b("access_token")
    private String accessToken;
    @b("eraser_qty")
    private int erasersQty;
    @b("coins_qty")
    private int coinsQty;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BuyErasersRequest) {
                BuyErasersRequest other = (BuyErasersRequest) o;
                if (Intrinsics.areEqual(accessToken, other.accessToken) && erasersQty == other.erasersQty
                        && coinsQty == other.coinsQty) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        // For example, a null token with 2 erasers and 5 coins gives (0 + 2)*31 + 5 = 67.
        result = (Integer.hashCode(erasersQty) + result) * 31;
        return Integer.hashCode(coinsQty) + result;
    }

    @Override
    public String toString() {
        return "BuyErasersRequest(accessToken=" + accessToken + ", erasersQty=" + erasersQty + ", coinsQty=" + coinsQty + ")";
    }

}
