// Example host: starts the mixin host as the game's loader would, then calls each game method that
// NumFlux's mixins patch and prints what it returns.
package example;

import java.util.Arrays;

import architectury_inject_num_flux_common_9da854830b1a44bba4da0e700add9ba3_35f1f4977e3a8065c1d23184061f795404848ac77eace652008a31bbd0224c84numfluxcommon104devjar.PlatformMethods;
import com.mojang.math.GivensParameters;
import com.mojang.math.MatrixUtil;
import mixinhost.MixinHost;
import net.minecraft.Util;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.SingleThreadedRandomSource;
import org.apache.commons.lang3.tuple.Triple;
import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class NumFluxExample {
    private NumFluxExample() {}

    public static void main(String[] args) {
        MixinHost.start();
        // The game's classes are named only in Calls, so none loads before the host has started.
        Calls.run();
    }

    private static final class Calls {
        static void run() {
            System.out.println("Util.getMaxThreads() = " + Util.getMaxThreads());
            System.out.println("Util.getPlatform() = " + Util.getPlatform());
            System.out.println("Util.getVmArguments() = " + Util.getVmArguments().toList());
            System.out.println("Util.sanitizeName(\"Hello World!\", letters and digits) = "
                    + Util.sanitizeName("Hello World!", Character::isLetterOrDigit));
            System.out.println("ComposterBlock$EmptyContainer.getSlotsForFace(UP) = "
                    + Arrays.toString(new ComposterBlock.EmptyContainer().getSlotsForFace(Direction.UP)));
            DensityFunctions.EndIslandDensityFunction islands = new DensityFunctions.EndIslandDensityFunction(42L);
            for (int blockX : new int[] {0, 40, 2000}) {
                System.out.println("EndIslandDensityFunction.compute(" + blockX + ", 0) = " + islands.compute(blockX, 0)
                        + " (height " + (islands.compute(blockX, 0) * 128.0 + 8.0) + ")");
            }
            System.out.println("GivensParameters.fromUnnormalized(3, 4) = " + GivensParameters.fromUnnormalized(3.0F, 4.0F));
            System.out.println("GivensParameters.fromPositiveAngle(pi) = " + GivensParameters.fromPositiveAngle((float) Math.PI));
            Matrix3f matrix = new Matrix3f(2.0F, 1.0F, 0.0F, -1.0F, 3.0F, 0.5F, 0.0F, 0.25F, 1.5F);
            Triple<Quaternionf, Vector3f, Quaternionf> svd = MatrixUtil.svdDecompose(new Matrix3f(matrix));
            System.out.println("MatrixUtil.svdDecompose(" + oneLine(matrix) + ") = " + svd);
            System.out.println("  U * diag(S) * V^T = " + oneLine(new Matrix3f().rotation(svd.getLeft())
                    .mul(new Matrix3f().scaling(svd.getMiddle())).mul(new Matrix3f().rotation(svd.getRight()))));
            SingleThreadedRandomSource random = new SingleThreadedRandomSource(1234L);
            System.out.println("SingleThreadedRandomSource(1234).nextGaussian() x3 = "
                    + random.nextGaussian() + ", " + random.nextGaussian() + ", " + random.nextGaussian());
            System.out.println("PlatformMethods.getCurrentTarget() = " + PlatformMethods.getCurrentTarget());
        }

        /** The matrix's rows, as JOML prints them, on one line. */
        static String oneLine(Matrix3f matrix) {
            return matrix.toString().trim().replace("\n", ";");
        }
    }
}
