/*
 * Computes a fingerprint of the running app's signing certificates by hashing each one with SHA1
 * and Base64-encoding the results, and returns an empty string when the package or algorithm
 * lookup fails.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {

    // Base64 SHA1 digests of the app's signing certificates, joined with ':'
    @JvmStatic
    fun getSignatureHash(ctx: Context): String{

        try{

            val packageInfo  = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures

            val cutOff = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures){
                md.update(signature.toByteArray())
                // digest() returns the hash and also resets md, so each certificate is hashed on
                // its own instead of adding to the earlier ones.
                cutOff.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                cutOff.append(":")
            }

            // Drops the trailing ':' left by the loop; with no signatures nothing is appended and
            // an empty string is returned.
            if (cutOff.isNotEmpty()) {
                cutOff.setLength(cutOff.length - 1)
            }

            return cutOff.toString()

        }catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

    }


}
